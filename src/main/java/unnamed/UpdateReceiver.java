/*
 * Receives each text update as a tag, a count and the text.
 */
package unnamed;

public interface UpdateReceiver {
    void onTextUpdate(int tag, int count, String text);
}
