package unnamed;

import com.torlera.pro.whats.web.app.features.language.LanguageActivity;
import com.torlera.pro.whats.web.app.features.premium.PurchaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Selection callback handed to the list adapters; kind picks the screen it reports to
 * (6: the language list, with the chosen language code; 17: the premium screen's pricing list,
 * with the chosen card's position, which it scrolls to).
 */
public final class PricingListener implements Function1<Object, Unit> {
    public final int kind;
    public final Object target;

    public PricingListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke(Object value) {
        switch (kind) {
            case 6:
                ((LanguageActivity) target).selectedLanguage = (String) value;
                break;
            case 17:
                ((PurchaseActivity) target).smoothScrollTo((Integer) value);
                break;
        }
        return Unit.INSTANCE;
    }
}
