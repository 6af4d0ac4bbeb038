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

public class GalleryMustachesAdapter extends BaseAdapter {

	private Context mContext;
	int pos;
	public static Integer[] moustaches;

	public GalleryMustachesAdapter(Context c) {
		moustaches = new Integer[] { 
		R.drawable.beared_1, R.drawable.beared_2, R.drawable.beared_3,
		R.drawable.beared_4, R.drawable.moustaches_1, R.drawable.moustaches_2,
		R.drawable.moustaches_3, R.drawable.moustaches_4, R.drawable.moustaches_5,
		R.drawable.moustaches_6, R.drawable.moustaches_7, R.drawable.moustaches_8,
		R.drawable.moustaches_9, R.drawable.moustaches_10, R.drawable.moustaches_11,
		R.drawable.moustaches_12, R.drawable.moustaches_13, R.drawable.moustaches_14,
		R.drawable.moustaches_15, R.drawable.moustaches_16, R.drawable.moustaches_17,
		R.drawable.moustaches_18, R.drawable.moustaches_19, R.drawable.moustaches_20 ,
		R.drawable.moustaches_21,R.drawable.moustaches_22,R.drawable.moustaches_23,
		R.drawable.moustaches_24,R.drawable.moustaches_25 };
		mContext = c;
	}

	public int getCount() {
		return moustaches.length;
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		ImageView imageView =new ImageView(mContext);

		imageView.setImageResource(moustaches[position]);

		imageView.setLayoutParams(new Gallery.LayoutParams(70,70));
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);

		this.pos =position;
		
		PhotoSorterActivity.galleryMustache.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long arg3) {
				PhotoSorterActivity.frame_layout
						.removeView(PhotoSorterActivity.photoSorter);				
				int pos = (Integer)getItem(position);
				int value = moustaches[pos];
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
