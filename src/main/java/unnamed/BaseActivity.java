package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the newer screens (language, premium). Billing moved to BaseBillingActivity in this
 * version, so this is the plain AppCompat activity they share.
 */
public class BaseActivity extends AppCompatActivity {
}
