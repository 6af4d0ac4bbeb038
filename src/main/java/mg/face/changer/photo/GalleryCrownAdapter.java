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

public class GalleryCrownAdapter extends BaseAdapter {

	private Context mContext;
	int pos;
	public static Integer[] crowns;

	public GalleryCrownAdapter(Context c) {
		crowns = new Integer[] { 
		R.drawable.crown_1, R.drawable.crown_2, R.drawable.crown_3,
		R.drawable.crown_4, R.drawable.crown_5, R.drawable.crown_6,
		R.drawable.crown_7, R.drawable.crown_8,  R.drawable.crown_9,
		R.drawable.crown_10, R.drawable.crown_11, R.drawable.crown_12,
		R.drawable.crown_13, R.drawable.crown_14, R.drawable.crown_15,
		R.drawable.crown_16, R.drawable.crown_17, R.drawable.crown_18,
		R.drawable.crown_19, R.drawable.crown_20, R.drawable.crown_21,
		R.drawable.crown_22, R.drawable.crown_23, R.drawable.crown_24,
		R.drawable.crown_25, R.drawable.crown_26 };
		mContext = c;
	}

	public int getCount() {
		return crowns.length;
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		ImageView imageView = new ImageView(mContext);

		imageView.setImageResource(crowns[position]);

		imageView.setLayoutParams(new Gallery.LayoutParams(70,

		70));
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);

		this.pos =position;
		
		PhotoSorterActivity.galleryCrown.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long arg3) {
				PhotoSorterActivity.frame_layout
						.removeView(PhotoSorterActivity.photoSorter);				
				int pos = (Integer)getItem(position);
				int value = crowns[pos];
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
