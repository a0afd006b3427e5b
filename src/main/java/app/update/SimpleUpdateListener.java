/*
 * Do-nothing progress listener, so subclasses override only the callbacks they need.
 */
package app.update;

public class SimpleUpdateListener implements UpdateProgressListener {

    @Override
    public void onStart() {

    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onFinish() {

    }

}
