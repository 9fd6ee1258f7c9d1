/*
 * Stand-in for the camera QR/bar-code scanner, which no registry serves and which needs a
 * camera: the user types the code the camera would read, and "确定" returns it as a scan does,
 * with RESULT_OK and the text under the "qr_scan_result" extra.
 */
package com.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.tallanex.yinshengzhanyebao.R;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        final EditText code = (EditText) findViewById(R.id.capture_code);
        findViewById(R.id.capture_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = code.getText().toString().trim();
                // A scan always reads something; with nothing typed the screen keeps waiting.
                if (text.isEmpty()) {
                    return;
                }
                Intent data = new Intent();
                data.putExtra("qr_scan_result", text);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}
