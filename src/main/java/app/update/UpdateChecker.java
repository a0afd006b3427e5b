package app.update;

/**
 * 更新检查
 */
public interface UpdateChecker {

    /**
     * check update.
     *
     * @param callback callback
     * @param url      url
     */
    void check(UpdateCheckCallback callback, String url);

}
