// Stand-in for GSYVideoPlayer-exo2's ExoSourceManager (not served here). The stand-in player
// reads sources through the platform's normal TLS checks, so the skip flag is only recorded.
package tv.danmaku.ijk.media.exo2;

public class ExoSourceManager {

    private static boolean sSkipSSLChain;

    private ExoSourceManager() {
    }

    public static void setSkipSSLChain(boolean skipSSLChain) {
        sSkipSSLChain = skipSSLChain;
    }
}
