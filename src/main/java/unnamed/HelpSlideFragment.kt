/*
 * Shows one AppIntro help slide: it inflates a fixed layout whose GIF view plays a fixed drawable.
 * The slide lets the pager tint its background. The colour comes from the COLOR_INT argument read
 * in onCreate. AppIntro reads it through getDefaultBackgroundColor and sends colours back through
 * setBackgroundColor, which paints the container taken from the binding in onViewCreated.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.github.appintro.SlideBackgroundColorHolder
import com.torlera.pro.whats.web.app.R
import com.torlera.pro.whats.web.app.databinding.AppHelp2Binding

class HelpSlideFragment : Fragment(), SlideBackgroundColorHolder {

    @JvmField
    var defaultBackgroundColor: Int = 0

    lateinit var container: ConstraintLayout
    lateinit var binding: AppHelp2Binding

    override fun getDefaultBackgroundColor(): Int {
        return defaultBackgroundColor
    }

    // No colour resource: 0 sends the host to defaultBackgroundColor.
    override fun getDefaultBackgroundColorRes(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().getInt("LAYOUT_RES_ID")
        // requireArguments throws IllegalStateException when the fragment has no Bundle, and a
        // missing COLOR_INT key gives 0.
        defaultBackgroundColor = requireArguments().getInt("COLOR_INT")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = AppHelp2Binding.bind(inflater.inflate(R.layout.app_help_2, container, false))
        binding.c.setGifImageResource(R.drawable.help_2)
        return binding.a
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container = binding.b
    }

    override fun setBackgroundColor(color: Int) {
        // container is lateinit, so a call before onViewCreated throws
        // UninitializedPropertyAccessException.
        container.setBackgroundColor(color)
    }


}
