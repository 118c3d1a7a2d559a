// Stand-in for EpMedia (VideoHandle.EpEditor / EpVideo), which no registry here serves:
// told, from the editing thread, how an edit goes and how it ends.
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
