package net.widgetstore.node;

import android.os.Bundle;
import androidx.activity.ComponentActivity;

public class MainActivity extends ComponentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        throw new UnsupportedOperationException("The app starts: MainActivity with its main screen, NodeService, UpdateService, manifest");
    }
}
