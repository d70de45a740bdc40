package helper;

/**
 * helpers.DialogHelper under another name.
 */
public class DialogHelper extends helpers.DialogHelper {
}
