/*
 * Tests DownloadFileUtils.download against a JDK HttpServer on the loopback address, started
 * before each test and stopped after it. One path serves a 20,000-byte body, and another answers
 * 404 with no body. The Result listener records the outcome and counts its latch down on success
 * or failure. Each test waits up to ten seconds, then checks the saved file and the last progress
 * value, or checks that nothing was saved.
 */
package com.velrevex.updateversionlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class DownloadFileUtilsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;
    /**
     * The served file: 20,000 zero bytes, used both as the response body and as the expected file
     * size.
     */
    private final byte[] apk = new byte[20000];

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which url reads back; a backlog of 0 leaves
        // the system default in place.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/app/venue.apk", exchange -> {
            // Sends the exact length, so the client knows the total and progress can reach 100.
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(apk);
            }
        });
        server.createContext("/app/missing.apk", exchange -> {
            // A length of -1 sends the 404 with no body at all.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        // A delay of 0 closes the server at once, so the next test starts its own on a new port.
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private static class Result implements DownloadFileUtils.OnDownloadListener {
        final CountDownLatch done = new CountDownLatch(1);
        String path;
        boolean failed;
        /**
         * Overwritten on each progress callback, so only the last value remains for the check.
         */
        double lastProgress;

        @Override
        public void onDownloadSuccess(String path) {
            this.path = path;
            done.countDown();
        }

        @Override
        public void onDownloading(double progress, long downloadedBytes, long totalBytes) {
            lastProgress = progress;
        }

        @Override
        public void onDownloadFailed() {
            failed = true;
            done.countDown();
        }
    }

    @Test
    public void downloadSavesTheFileUnderItsNameWithFullProgress() throws Exception {
        Result result = new Result();
        // The query string must not reach the file name: the file is expected as venue.apk in the
        // target folder.
        DownloadFileUtils.get().download(url("/app/venue.apk?v=2"), folder.getRoot().getAbsolutePath(), result);
        assertTrue(result.done.await(10, TimeUnit.SECONDS));

        assertEquals(new File(folder.getRoot(), "venue.apk").getAbsolutePath(), result.path);
        assertEquals(apk.length, Files.size(new File(result.path).toPath()));
        assertEquals(100.0, result.lastProgress, 0.001);
    }

    @Test
    public void errorAnswerFailsWithoutLeavingAFile() throws Exception {
        Result result = new Result();
        DownloadFileUtils.get().download(url("/app/missing.apk"), folder.getRoot().getAbsolutePath(), result);
        assertTrue(result.done.await(10, TimeUnit.SECONDS));

        assertTrue(result.failed);
        // A failed download must not leave a file named after the URL's last path segment.
        assertFalse(new File(folder.getRoot(), "missing.apk").exists());
    }
}
