package t1;

/**
 * builders.CardLineAppender under another name.
 */
public class CardLineAppender extends builders.CardLineAppender {
}
