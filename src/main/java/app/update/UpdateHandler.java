/*
 * Callback handed an Updater through its single handle method.
 */
package app.update;

public interface UpdateHandler {

    void handle(Updater updater);

}
