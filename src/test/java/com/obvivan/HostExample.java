/*
 * Runs a Robolectric test that calls PluginProxy's start-up hook and prints the registered
 * modules. It then inflates the custom privacy dialog layout into a bare Activity and wires its
 * two buttons to listeners that print messages. Presses named in the comma-separated "press"
 * system property are replayed in order: "sure" clicks the accept button and any other name clicks
 * cancel. After each press the test prints the text of the dialog views still shown.
 * PrivacyButtonTest reuses show to build the same dialog.
 */
package com.obvivan;

import static com.obvivan.next2you.R.id.*;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.obvivan.common.PluginProxy;
import com.obvivan.next2you.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.dcloud.feature.uniapp.UniSDKEngine;

/** Does the uni-app runtime's part (see README). */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

	/** Shows the privacy dialog as the runtime does. */
	public static Activity show(View.OnClickListener accept, View.OnClickListener refuse) {
		Activity activity = Robolectric.setupActivity(Activity.class);
		// The layout must be set before the findViewById calls below, or they find nothing.
		activity.setContentView(R.layout.dcloud_custom_privacy_dialog_layout);
		((TextView) activity.findViewById(tv_custom_privacy_title)).setText("Privacy");
		((TextView) activity.findViewById(tv_privacy_content)).setText("Read our terms.");
		activity.findViewById(btn_custom_privacy_sure).setOnClickListener(accept);
		activity.findViewById(btn_custom_privacy_cancel).setOnClickListener(refuse);
		return activity;
	}

	@Test
	public void start() {
		new PluginProxy().onCreate(RuntimeEnvironment.getApplication());
		System.out.println("registered " + UniSDKEngine.modules);
		Activity dialog = show(v -> System.out.println("accepted"), v -> System.out.println("refused: the app exits"));
		// With no property, splitting "" gives one empty entry, which the next line skips. For
		// example, -Dpress=cancel,sure clicks cancel and then sure.
		for (String press : System.getProperty("press", "").split(",")) {
			if (press.isEmpty()) continue;
			dialog.findViewById(press.equals("sure") ? btn_custom_privacy_sure : btn_custom_privacy_cancel).performClick();
			System.out.println("after " + press + ":");
			for (int id : new int[] {tv_custom_privacy_title, tv_privacy_content, privacy_ask, btn_custom_privacy_sure, btn_custom_privacy_cancel}) {
				TextView view = dialog.findViewById(id);
				// isShown skips hidden views, so the output lists only what the dialog currently
				// displays.
				if (view.isShown()) System.out.println("  " + view.getText());
			}
		}
	}
}
