package unnamed;

import com.torlera.pro.whats.web.app.features.language.LanguageActivity;
import com.torlera.pro.whats.web.app.features.premium.PurchaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Selection listener of the list screens, one case per screen: 6 stores the language picked on
 * LanguageActivity, 17 scrolls PurchaseActivity's pricing list to the chosen card.
 */
public final class PricingListener implements Function1<Object, Unit> {
    public final int kind;
    public final Object target;

    public PricingListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Unit invoke(Object value) {
        switch (kind) {
            case 6:
                ((LanguageActivity) target).selectedLanguage = ((LanguageItem) value).code;
                break;
            default:
                ((PurchaseActivity) target).smoothScrollTo((Integer) value);
                break;
        }
        return Unit.INSTANCE;
    }
}
