package app.update;

/**
 * Callbacks for the start, progress and end of an update.
 */
public interface UpdateProgressListener {

    /**
     * 开始
     */
    public void onStart();

    /**
     * 进度
     *
     * @param percent 进度
     */
    public void onProgress(int percent);

    /**
     * 结束
     */
    public void onFinish();

}
