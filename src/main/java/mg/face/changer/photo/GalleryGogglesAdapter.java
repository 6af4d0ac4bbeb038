package mg.face.changer.photo;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public class GalleryGogglesAdapter extends BaseAdapter {

	private Context mContext;
	int pos;
	public static Integer[] goggles;

	public GalleryGogglesAdapter(Context c) {
		goggles = new Integer[] { 
		R.drawable.goggle_1, R.drawable.goggle_2, R.drawable.goggle_3,
		R.drawable.goggle_4, R.drawable.goggle_5, R.drawable.goggle_6,
		R.drawable.goggle_7, R.drawable.goggle_8, R.drawable.goggle_9,
		R.drawable.goggle_10, R.drawable.goggle_11, R.drawable.goggle_12,
		R.drawable.goggle_13, R.drawable.goggle_14, R.drawable.goggle_15,
		R.drawable.goggle_16, R.drawable.goggle_17, R.drawable.goggle_18,
		R.drawable.goggle_19, R.drawable.goggle_20, R.drawable.goggle_21,
		R.drawable.goggle_22 };
		mContext = c;
	}

	public int getCount() {
		return goggles.length;
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		ImageView imageView =new ImageView(mContext);

		imageView.setImageResource(goggles[position]);

		imageView.setLayoutParams(new Gallery.LayoutParams(70,

		30));
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);

		this.pos =position;

		PhotoSorterActivity.galleryGoggle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long arg3) {
				PhotoSorterActivity.frame_layout
						.removeView(PhotoSorterActivity.photoSorter);				
				int pos = (Integer)getItem(position);
				int value = goggles[pos];
				Drawable d = v.getResources().getDrawable(value); 
				Bitmap myLogo=((BitmapDrawable)d).getBitmap();
				PhotoSorterActivity.photoSorter.setPinchWidget(myLogo);
				PhotoSorterActivity.frame_layout.addView(PhotoSorterActivity.photoSorter);
			}

		});

		return imageView;
	}

	public boolean isEmpty() {
		return false;
	}

	public void registerDataSetObserver(DataSetObserver observer) {
	}

	public void unregisterDataSetObserver(DataSetObserver observer) {
	}

	public boolean hasStableIds() {
		return false;
	}


	public int getItemViewType(int position) {
		return 0;
	}

	public int getViewTypeCount() {
		return 0;
	}
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return null;
	}
}
