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

public class GalleryWigsAdapter extends BaseAdapter {

	private Context mContext;
	int pos;
	public static Integer[] Wigs;

	public GalleryWigsAdapter(Context c) {
		Wigs = new Integer[] { 
		R.drawable.wig_1 , R.drawable.wig_2 ,
		R.drawable.wig_3 , R.drawable.wig_4,
		R.drawable.wig_5, R.drawable.wig_6,
		R.drawable.wig_7, R.drawable.wig_8,
		R.drawable.wig_9, R.drawable.wig_10,
		R.drawable.wig_11,R.drawable.wig_12,
		R.drawable.wig_13, R.drawable.wig_14,
		R.drawable.wig_15, R.drawable.wig_16,
		R.drawable.wig_17, R.drawable.wig_18,
		R.drawable.wig_19, R.drawable.wig_20,
		R.drawable.wig_21, R.drawable.wig_22,
		R.drawable.wig_23, R.drawable.wig_24,
		R.drawable.wig_25, R.drawable.wig_26,
		R.drawable.wig_27, R.drawable.wig_28,
		R.drawable.wig_29, R.drawable.wig_30,
		R.drawable.wig_31, R.drawable.wig_32, R.drawable.wig_33 };
		mContext = c;
	}

	public int getCount() {
		return Wigs.length;
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		ImageView imageView =new ImageView(mContext);

		imageView.setImageResource(Wigs[position]);

		imageView.setLayoutParams(new Gallery.LayoutParams(70,70));
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);

		this.pos =position;
		
		PhotoSorterActivity.galleryWig.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long arg3) {
				PhotoSorterActivity.frame_layout
						.removeView(PhotoSorterActivity.photoSorter);				
				int pos = (Integer)getItem(position);
				int value = Wigs[pos];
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
