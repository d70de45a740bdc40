package g;

/**
 * The same base screen under its short name.
 */
public class BaseActivity extends base.BaseActivity {
}
