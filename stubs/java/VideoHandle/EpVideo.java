// Stand-in for EpMedia (VideoHandle.EpEditor / EpVideo), which no registry here serves:
// one video file to edit.
package VideoHandle;

public class EpVideo {
    private final String videoPath;

    public EpVideo(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoPath() {
        return videoPath;
    }
}
