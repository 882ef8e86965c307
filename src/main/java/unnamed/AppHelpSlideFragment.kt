/*
 * Shows one appintro help slide with an animated GIF and reports its background colour to the
 * intro host, which may recolour the slide's root layout while paging.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.github.appintro.SlideBackgroundColorHolder
import com.torlera.pro.whats.web.app.R
import com.torlera.pro.whats.web.app.databinding.AppHelp1Binding

class AppHelpSlideFragment : Fragment(), SlideBackgroundColorHolder {
    private lateinit var binding: AppHelp1Binding
    private var backgroundColor: Int = 0
    /**
     * Set only in onViewCreated, so setBackgroundColor throws a NullPointerException if the host
     * calls it before the view exists.
     */
    private var root: ConstraintLayout? = null
    override fun getDefaultBackgroundColor(): Int = backgroundColor

    override fun setBackgroundColor(@ColorInt newBackgroundColor: Int) {
        root!!.setBackgroundColor(newBackgroundColor)
    }

    /**
     * The slide has no colour resource, only the COLOR_INT argument: 0 sends the host to
     * defaultBackgroundColor.
     */
    override fun getDefaultBackgroundColorRes(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().getInt("LAYOUT_RES_ID")
        // requireArguments throws IllegalStateException when the fragment was created without an
        // arguments bundle. A missing COLOR_INT key reads as 0.
        backgroundColor = requireArguments().getInt("COLOR_INT")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AppHelp1Binding.bind(inflater.inflate(R.layout.app_help_1, container, false))
        binding.helpGif.setGifImageResource(R.drawable.help_1)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cached once the binding is ready so that setBackgroundColor can reach the layout.
        root = binding.slideLayout
    }
}
