/*
 * Runs four Robolectric tests of the library's widgets and helpers. The first rebuilds an Aztec
 * symbol from the font encoder's text as pixels and reads it back with ZXing. The second checks
 * how OrderUtils reorders survey inputs. The third covers the continue-scan list adapter and the
 * progress dialog. The fourth drives a crop dialog through idle() until its image loads and its
 * callback fires, or until a shared 10 s deadline passes. The static helpers build inputs, pages
 * and rows with only the fields the tests read.
 */
package com.pelleren.libs.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.aztec.AztecReader;
import com.google.zxing.common.HybridBinarizer;
import com.pelleren.libs.dialog.CropDialog;
import com.pelleren.libs.dialog.DialogUtils;
import com.pelleren.libs.models.survey.ContinueDataModel;
import com.pelleren.libs.models.survey.SurveyExtraModel.SurveyEntity.PagesEntity;
import com.pelleren.libs.models.survey.SurveyExtraModel.SurveyEntity.PagesEntity.InputsEntity;
import com.pelleren.libs.v2.OrderUtils;
import com.pelleren.libs.v2.R;
import com.pelleren.libs.v2.adapter.ScanQRContinueAdapter;
import com.pelleren.libs.widget.barcode.fontencoder.aztec.AztecEncoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import java.util.ArrayList;
import java.util.Arrays;

/** The library's local widgets and helpers, each as a host screen uses it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WidgetsTest {

    @Test
    public void aztecFontTextScansBackToTheMessage() throws Exception {
        String font = new AztecEncoder().fontEncode("CARD 0812345678");
        String[] lines = font.split("\r\n");
        // Each line has a leading and a trailing space around one character per module column, so
        // its length minus 2 is the symbol's width. That width is used as its height too, since
        // Aztec symbols are square.
        int size = lines[0].length() - 2;
        boolean[][] modules = new boolean[size][size];
        for (int l = 0; l < lines.length; l++) {
            assertTrue(lines[l].startsWith(" ") && lines[l].endsWith(" "));
            for (int x = 0; x < size; x++) {
                int v = 'P' - lines[l].charAt(x + 1);   // top module 8 .. bottom 1, dark = 1
                // Character line l carries module rows 4l to 4l+3, with bit 8>>k for row 4l+k, and
                // the bound on size drops the unused bits of the last line. For example, a
                // 15-module symbol needs 4 lines, and the fourth fills only rows 12 to 14; a
                // character 'O' gives v = 1, so only its bottom module is dark.
                for (int k = 0; k < 4 && l * 4 + k < size; k++) modules[l * 4 + k][x] = (v & (8 >> k)) != 0;
            }
        }
        // Each module becomes a 4-pixel square inside a white border 4 modules wide on every side,
        // so a 15-module symbol gives a (15 + 8) * 4 = 92 pixel square image.
        int scale = 4, quiet = 4, width = (size + 2 * quiet) * scale;
        int[] pixels = new int[width * width];
        Arrays.fill(pixels, 0xFFFFFFFF);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                if (!modules[y][x]) continue;
                for (int dy = 0; dy < scale; dy++) {
                    // The pixel at row (y + quiet) * scale + dy and column (x + quiet) * scale +
                    // dx, flattened row-major as row * width + column.
                    for (int dx = 0; dx < scale; dx++) pixels[((y + quiet) * scale + dy) * width + (x + quiet) * scale + dx] = 0xFF000000;
                }
            }
        }
        // If the reader cannot find a symbol in the binarized image it throws, so the test fails
        // there instead of comparing text.
        String read = new AztecReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, width, pixels)))).getText();
        assertEquals("DEMO\r\nCARD 0812345678", read);   // the encoder's demo mark stays
    }

    @Test
    public void surveyOrderKeepsFixedInputsAndTheOtherLast() {
        InputsEntity a = input(false), b = input(true), c = input(false), d = input(true), other = input(false);
        PagesEntity page = page("index_desc", a, b, c);
        // With index_desc the inputs come back reversed, and b's random flag does not hold it in
        // place.
        assertEquals(Arrays.asList(c, b, a), OrderUtils.by(page));

        // The check repeats 20 times with a fresh page, so a shuffle that moved a fixed input
        // would likely show in some round. Non-random a and c must keep positions 0 and 2, the
        // final input must stay last, and random b and d may share positions 1 and 3 in either
        // order.
        for (int i = 0; i < 20; i++) {
            page = page("select", a, b, c, d, other);
            ArrayList<InputsEntity> out = OrderUtils.byWithOther(page);
            assertSame(a, out.get(0));
            assertSame(c, out.get(2));
            assertSame(other, out.get(4));
            assertTrue(out.containsAll(Arrays.asList(b, d)));
        }
    }

    @Test
    public void continueListDeletesTheTappedRowAndProgressShowsItsText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<ContinueDataModel> rows = new ArrayList<>(Arrays.asList(row("M1", "S1"), row("M2", "S2")));
        ScanQRContinueAdapter adapter = new ScanQRContinueAdapter(activity, rows);
        FrameLayout parent = new FrameLayout(activity);
        // View type 1 bound at position 1 shows the second row, the one whose delete button is
        // clicked below.
        RecyclerView.ViewHolder second = adapter.createViewHolder(parent, 1);
        adapter.bindViewHolder(second, 1);
        assertEquals("S2", ((TextView) second.itemView.findViewById(R.id.tv_serial)).getText().toString());
        // The click must remove the bound row: the count drops to 1, and the first row left is M1.
        second.itemView.findViewById(R.id.btn_delete).performClick();
        assertEquals(1, adapter.getItemCount());
        assertEquals("M1", rows.get(0).getModel());

        Dialog progress = DialogUtils.getDialogProgress(activity, "Saving", false);
        // The dialog is shown before its text view is looked up, so it has built its content view
        // by then.
        progress.show();
        assertEquals("Saving", ((TextView) progress.findViewById(R.id.text_view_loading)).getText().toString());
        // The dialog was created with false as its last argument, and it must not be cancelable.
        assertTrue(!shadowOf(progress).isCancelable());
    }

    @Test
    public void cropDialogSavesTheSquareCropToTheCache() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The photo is a 300 by 200 PNG, wider than high, so a square result shows that the dialog
        // cropped it.
        File photo = new File(activity.getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A one-element array lets the anonymous callback store its result. onFailure stores the
        // photo itself as a marker, which ends the wait below and fails the final assertion.
        File[] saved = new File[1];
        new CropDialog(activity).showAlertDialog(photo, new CropDialog.InterfaceCropCallback() {
            @Override
            public void onSuccess(File file) {
                saved[0] = file;
            }

            @Override
            public void onFailure() {
                saved[0] = photo;
            }
        });
        Dialog crop = ShadowDialog.getLatestDialog();
        ImageView image = crop.findViewById(R.id.cropImageView);
        // One 10 s deadline covers both waits: first for the image view to get its drawable, then
        // for the callback after Done is clicked.
        long end = System.currentTimeMillis() + 10000;
        while (image.getDrawable() == null && System.currentTimeMillis() < end) idle();
        crop.findViewById(R.id.btn_done).performClick();
        while (saved[0] == null && System.currentTimeMillis() < end) idle();
        // The result must be a new file that exists, decodes to equal width and height, and leaves
        // the dialog closed.
        assertTrue(saved[0] != null && saved[0] != photo && saved[0].exists());
        Bitmap out = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(out.getWidth(), out.getHeight());
        assertTrue(!crop.isShowing());
    }

    /**
     * Advances the main looper 50 ms so posted results run, then sleeps 10 ms of real time so
     * background threads can progress.
     */
    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));   // Picasso batches its results
        Thread.sleep(10);
    }

    /**
     * Only random_choice is set, so the tests tell inputs apart by identity with assertSame.
     */
    private static InputsEntity input(boolean random) {
        InputsEntity i = new InputsEntity();
        i.setRandom_choice(random);
        return i;
    }

    /**
     * The inputs are copied into a new ArrayList, which can grow or be reordered, unlike the
     * fixed-size list from Arrays.asList.
     */
    private static PagesEntity page(String order, InputsEntity... inputs) {
        PagesEntity p = new PagesEntity();
        p.setOrder_by(order);
        p.setInputs(new ArrayList<>(Arrays.asList(inputs)));
        return p;
    }

    private static ContinueDataModel row(String model, String serial) {
        ContinueDataModel m = new ContinueDataModel();
        m.setModel(model);
        m.setSerial(serial);
        return m;
    }
}
