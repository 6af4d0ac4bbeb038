/*
 * Shows the start screen, whose button asks the system for any image. The chosen image's Uri and
 * decoded bitmap are put in CommonResources statics, and then PhotoSorterActivity is opened to
 * read them. Back opens ExitActivity rather than leaving.
 */
package mg.face.changer.photo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;

import java.io.IOException;

public class MainActivity extends Activity {
	private static final int PICK_IMAGE = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		Button gallery = findViewById(R.id.btn_gallery);
		gallery.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(Intent.ACTION_GET_CONTENT);
				i.setType("image/*");
				startActivityForResult(i, PICK_IMAGE);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a reply to this request code, with RESULT_OK and data, is used; a cancelled pick
		// leaves CommonResources as it was.
		if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null) {
			CommonResources.selectedImageUri = data.getData();
			try {
				CommonResources.bmA = MediaStore.Images.Media.getBitmap(getContentResolver(),
						CommonResources.selectedImageUri);
			} catch (IOException e) {
				e.printStackTrace();
				// If decoding fails, the editor is not opened, though selectedImageUri is already
				// set.
				return;
			}
			// bmA must be stored before this start, because PhotoSorterActivity.onCreate shows it.
			startActivity(new Intent(MainActivity.this, PhotoSorterActivity.class));
		}
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called, so this activity stays and ExitActivity opens above
		// it.
		startActivity(new Intent(MainActivity.this, ExitActivity.class));
	}
}
