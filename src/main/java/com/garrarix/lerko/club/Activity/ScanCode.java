/*
 * Hosts a ZXing-based camera scanner. onCreate gives the barcode view to a CaptureManager,
 * configures it from the starting intent and starts decoding. Each lifecycle callback then
 * forwards to the manager. The album path instead picks an image, decodes it with QRCodeReader and
 * returns the text in a result intent shaped like the scanner's own, so the caller reads both
 * paths the same way.
 */
package com.garrarix.lerko.club.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrarix.lerko.club.R;
import com.garrarix.lerko.club.Utils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.client.android.Intents;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.io.InputStream;

/**
 * 扫码: the camera scanner that MainActivity starts through IntentIntegrator, or a QR code read
 * from a picture of the album. Either way the text goes back as the scanner's result.
 */
public class ScanCode extends AppCompatActivity {
    /**
     * The request code that onActivityResult matches to the album picker.
     */
    private static final int CHOOSE_PICTURE = 1;

    @BindView(R.id.decor_view)
    DecoratedBarcodeView barcodeView;
    private CaptureManager captureManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_code);
        ButterKnife.bind(this);
        captureManager = new CaptureManager(this, barcodeView);
        // Reads the scan options from the intent that started this screen, and restores state
        // after a recreation when savedInstanceState is not null.
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        captureManager.decode();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarding onResume and onPause keeps the camera preview in step with the activity's
        // visibility.
        captureManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys the barcode view handles are consumed there. Any other key falls through to the
        // activity's default handling, such as back.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.scan_back_btn)
    public void scanBack() {
        finish();
    }

    @OnClick(R.id.scan_from_album)
    public void scanFromAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, CHOOSE_PICTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing intent does nothing, and the camera scanner keeps running.
        if (requestCode == CHOOSE_PICTURE && resultCode == RESULT_OK && data != null) {
            String text = decodePicture(data);
            if (text == null) {
                Utils.showToast(this, "图片中没有二维码");
            } else {
                // The result uses the same Intents.Scan action and extras as the camera scanner.
                // The format is fixed to QR_CODE because only QR codes are decoded here.
                Intent result = new Intent(Intents.Scan.ACTION);
                result.putExtra(Intents.Scan.RESULT, text);
                result.putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE");
                setResult(RESULT_OK, result);
                finish();
            }
        }
    }

    /**
     * The text of the QR code in the chosen picture, or null when it holds none.
     */
    private String decodePicture(Intent data) {
        // try-with-resources closes the stream on every path, including the early returns.
        try (InputStream stream = getContentResolver().openInputStream(data.getData())) {
            Bitmap bitmap = BitmapFactory.decodeStream(stream);
            // decodeStream returns null for data that is not a readable image.
            if (bitmap == null) {
                return null;
            }
            // getPixels fills one ARGB int per pixel, row by row, with the stride equal to the
            // width. For example, a 640x480 image gives 307200 ints, the layout RGBLuminanceSource
            // expects.
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
            // HybridBinarizer turns luminance into black and white. decode throws when no QR code
            // is found, and the catch below turns that into null.
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (Exception e) {
            return null;
        }
    }
}
