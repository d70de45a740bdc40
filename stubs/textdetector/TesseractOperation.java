// Stand-in for the on-device text recognition model of Firebase ML vision (not served): hands the
// frame to the tesseract command line (English data) and splits its text into blocks.
package textdetector;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import detection.TextDetectionResult;
import mltask.FrameInput;
import mltask.ManagedOperation;
import mltask.TaskOperation;
import visionframe.VisionFrame;

public class TesseractOperation implements TaskOperation<FrameInput, TextDetectionResult>, ManagedOperation {

    /** Checks that tesseract runs and has its English data. */
    @Override
    public void load() throws IOException, InterruptedException {
        for (String line : exec("tesseract", "--list-langs").split("\n")) {
            if (line.trim().equals("eng")) {
                return;
            }
        }
        throw new IllegalStateException("tesseract has no English data");
    }

    /** Recognizes the frame's text; blocks are the paragraphs tesseract separates by blank lines. */
    @Override
    public TextDetectionResult run(FrameInput input) throws IOException, InterruptedException {
        VisionFrame frame = input.frame;
        Bitmap bitmap = frame.bitmap != null ? frame.bitmap : lumaBitmap(frame);
        if (frame.metadata.rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(90 * frame.metadata.rotation);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        File png = File.createTempFile("ocr", ".png");
        try {
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            List<TextDetectionResult.TextBlock> blocks = new ArrayList<>();
            for (String block : exec("tesseract", png.getPath(), "stdout", "-l", "eng").split("\n\\s*\n")) {
                if (!block.trim().isEmpty()) {
                    blocks.add(new TextDetectionResult.TextBlock(block.trim()));
                }
            }
            return new TextDetectionResult(blocks);
        } finally {
            png.delete();
        }
    }

    /** The grey image of an NV21 frame's luma plane. */
    private static Bitmap lumaBitmap(VisionFrame frame) {
        int width = frame.metadata.width;
        int height = frame.metadata.height;
        ByteBuffer data = frame.imageData;
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int y = data.get(i) & 0xff;
            pixels[i] = 0xff000000 | y << 16 | y << 8 | y;
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Runs a command; returns its output, or throws with its error output when it fails. The error
     * output goes to a file, so a full pipe can't stall the command while its output is read.
     */
    private static String exec(String... command) throws IOException, InterruptedException {
        File errFile = File.createTempFile("ocr", ".err");
        try {
            Process process = new ProcessBuilder(command).redirectError(errFile).start();
            String out;
            try (OutputStream stdin = process.getOutputStream(); InputStream stdout = process.getInputStream()) {
                out = new String(stdout.readAllBytes(), StandardCharsets.UTF_8);
            }
            if (process.waitFor() != 0) {
                throw new IOException(new String(Files.readAllBytes(errFile.toPath()), StandardCharsets.UTF_8).trim());
            }
            return out;
        } finally {
            errFile.delete();
        }
    }
}
