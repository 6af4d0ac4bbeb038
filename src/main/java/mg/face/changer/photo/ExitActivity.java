package mg.face.changer.photo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.startapp.android.publish.StartAppAd;

import java.util.ArrayList;

import mg.face.changer.photo.httphelper.HttpHelper;
import mg.face.changer.photo.imageloader.FileCache;
import mg.face.changer.photo.imageloader.ImageLoader;
import mg.face.changer.photo.utils.Constant;
import mg.face.changer.photo.utils.wallpaper;

public class ExitActivity extends Activity {
	public static ArrayList<wallpaper> wp = new ArrayList<wallpaper>();
	private StartAppAd startAppAd = new StartAppAd(this);

	RelativeLayout appimage, appimage1;
	ImageView img1, img2;
	TextView txt1, txt2;
	Button home,slider;
	FileCache filecache;
 	ImageLoader imLoader;
 	
 	String url;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exit);

		appimage = findViewById(R.id.secondlayout);
		appimage1 = findViewById(R.id.thirdlayout);
		StartAppAd.init(this, getResources().getString(R.string.Strtapp_dev),
				getResources().getString(R.string.Strtapp_app));
		
		startAppAd.showAd(); // show the ad
		startAppAd.loadAd(); // load the next ad
		
		// pulsing scale animation shared by both app tiles
		Animation pulse = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		appimage.startAnimation(pulse);
		pulse.setDuration(600);
		pulse.setInterpolator(new LinearInterpolator());
		pulse.setRepeatCount(Animation.INFINITE);
		pulse.setRepeatMode(Animation.REVERSE);
		
		appimage1.startAnimation(pulse);
		pulse.setDuration(600);
		pulse.setInterpolator(new LinearInterpolator());
		pulse.setRepeatCount(Animation.INFINITE);
		pulse.setRepeatMode(Animation.REVERSE);

		
		
		
		img1 = findViewById(R.id.img1);
		txt1 = findViewById(R.id.txt1);
		img2 = findViewById(R.id.img2);
		txt2 = findViewById(R.id.txt2);

		imLoader = new ImageLoader(ExitActivity.this);   	
      	filecache = new FileCache(ExitActivity.this);  
      	imLoader.memoryCacheclear();   
      	
		Get_Wallpaper();

		Button exit = findViewById(R.id.yes);
		Button cancel = findViewById(R.id.no);

		exit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				moveTaskToBack(true);
				finish();
				android.os.Process.killProcess(android.os.Process.myPid());
				System.exit(0);
			}
		});

		cancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(),
						MainActivity.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
			}
		});

	}

	@Override
    public void onBackPressed() {
         startAppAd.onBackPressed();
         super.onBackPressed();
        
         	Intent i = new Intent(getApplicationContext(), MainActivity.class);
        	i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        	startActivity(i);
         
    }
	

   	public boolean isOnline() {
    	ConnectivityManager cm =(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    	NetworkInfo netInfo = cm.getActiveNetworkInfo();
    	if (netInfo != null && netInfo.isConnectedOrConnecting() 
    			&& (cm.getActiveNetworkInfo().isAvailable()) && (cm.getActiveNetworkInfo().isConnected()))
    	{return true;}
    	return false;
    }

	private void Get_Wallpaper() {
		if (isOnline()) {
			imLoader.memoryCacheclear();  
			  HttpHelper helper=new HttpHelper(Constant.CODE_WP1,ExitActivity.this,"Please wait...");
			  helper.execute(Constant.WL_xml_req);
		  } else {
			  dialog_message("Please Check Internet Connection!!!!");
		  }
	   }
	 public void dialog_message(String msg)
	    {
	        final AlertDialog alertDialog = new AlertDialog.Builder(ExitActivity.this).create();
	        alertDialog.setTitle("Alert !");
	        alertDialog.setMessage(msg);           
	        alertDialog.setCancelable(false);        
	        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
	 
	            public void onClick(DialogInterface dialog, int which) {
	                alertDialog.dismiss();
	            }
	        });
	          alertDialog.show();
	       
	    }
	 public void setBackApiResponse(int requestNumber,ArrayList<wallpaper> arr_wp){
		  wp = arr_wp;
		  System.out.println("tester"+wp); 
		  for (int pos = 0; pos < wp.size(); pos++){
			  if(pos==0)
			  {
				  imLoader.DisplayImage(wp.get(pos).images,img1, true);
				  txt1.setText(wp.get(pos).name);
				  txt1.setSelected(true);
				  appimage.setOnClickListener(new View.OnClickListener() {
					 public void onClick(View arg0) {
							Constant.Common_more_link = wp.get(0).applink;
							Intent goToMarket = new Intent(Intent.ACTION_VIEW,  Uri.parse(Constant.Common_more_link));
						    startActivity(goToMarket);
						    imLoader.memoryCacheclear();
					 }
				 });
			  }
			  if(pos==1)
			  {
				  imLoader.DisplayImage(wp.get(pos).images,img2, true);
				  txt2.setText(wp.get(pos).name);
				  txt2.setSelected(true);
				  appimage1.setOnClickListener(new View.OnClickListener() {
					 public void onClick(View arg0) {
							Constant.Common_more_link = wp.get(1).applink;
							Intent goToMarket = new Intent(Intent.ACTION_VIEW,  Uri.parse(Constant.Common_more_link));
						    startActivity(goToMarket);
						    imLoader.memoryCacheclear();
					 }
				 });
			  }
		  }
	  }

}
