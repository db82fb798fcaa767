/*
 * Hosts the Unity player and layers ads, rating, sharing and exit dialogs on top of it. On
 * creation it keeps the screen on, starts SftService, asks AdsRequester for ads, shows a
 * Chartboost interstitial and an AdMob interstitial, then overlays an AdMob banner. Public methods
 * that wrap work in runOnUiThread can be called from any thread and forward to the matching Ex
 * method or dialog on the UI thread. The Chartboost field is shared by the lifecycle callbacks and
 * is set during onCreate, so onStart, onStop, onBackPressed and onDestroy depend on that having
 * run first.
 */
package com.welrofen.ft;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.chartboost.sdk.Chartboost;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;
import com.ig.sdk.SftService;
import com.ig.sdk.AdsConstants;
import com.ig.sdk.AdsRequester;
import com.ig.sdk.GameActionListener;
import com.unity3d.player.UnityPlayerActivity;

import java.util.Locale;

public class FTMainActivity extends UnityPlayerActivity implements AdListener,GameActionListener {
    private  InterstitialAd interstitial;
    public static final String ADMOB_ID ="YOUR_ADMOB_PUBLISHER_ID";
    private LinearLayout adLayout;
	private AdView adView  = null;
	private Chartboost cb; 
	AlertDialog.Builder builder;
	/**
	 * Click handler that shows a Chartboost interstitial and then the AdsRequester offer, holding
	 * a strong reference to the activity for as long as the button keeps the listener.
	 */
	final static class DownloadTextListener implements  View.OnClickListener
	{
		final FTMainActivity activity;
		DownloadTextListener(final FTMainActivity activity)
		{
			this.activity = activity;
		}
		@Override
		public void onClick(View view) {
			activity.showChartboost();
			activity.showOffer();		
		}		
	}
	final static class DownloadMP3Listener implements  View.OnClickListener
	{
		final FTMainActivity activity;		
		DownloadMP3Listener(final FTMainActivity activity)
		{ 
			this.activity = activity;
		}
		@Override
		public void onClick(View view) {
		}		
	}
	private Button downloadTxtButton;		
	private Button downloadMp3Button;
	/**
	 * Fetches the shared Chartboost instance and registers this activity with it; it runs on every
	 * showChartboostEx call, so each interstitial request reinitialises the session.
	 */
	private void initChartboost(){
		cb = Chartboost.sharedChartboost();
		String appID = "YOUR_CHARTBOOST_APP_ID";
        String appSignature ="YOUR_CHARTBOOST_APP_SIGNATURE";
        cb.onCreate(this, appID, appSignature, null);
	}
	/**
	 * Opens this package's store page through the market scheme; any exception, such as no app
	 * handling that scheme, is only printed, so the call never throws.
	 */
	final void openRate()
	{
	       try { 
			Uri uri = Uri.parse("market://details?id="+getPackageName());
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(goToMarket);
	       }catch(Exception e)
	       {
	    	   e.printStackTrace();
	       }	
	}
	final void showAdMobInterstitialEx() {
		// Each call replaces the field with a new interstitial. Only this ad registers the
		// activity as listener, so onReceiveAd shows each one as soon as it loads.
		interstitial = new InterstitialAd(FTMainActivity.this, ADMOB_ID);
		AdRequest ad = new AdRequest();		
		interstitial.loadAd(ad);		
		interstitial.setAdListener(this);
	}
	private void initDownloadButtons()
	{
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);  
		downloadTxtButton = findViewById(R.id.downloadTxt);

		downloadTxtButton.setOnClickListener ( new DownloadTextListener(this) );							
		downloadMp3Button = findViewById(R.id.downloadMp3);
		downloadMp3Button.setOnClickListener ( new DownloadMP3Listener(this) );
	}
 
	/**
	 * Posts OpenExitAdsEx to the UI thread so callers on other threads can trigger the exit ads.
	 */
	public void OpenExitAds()
	{
		runOnUiThread(new Runnable() {
			public void run() {
				OpenExitAdsEx();
			}
		});
	}
	
	public void OpenExitAdsEx()
	{
		new AdsRequester(FTMainActivity.this).showExitAds(this);
	}
	public void ShareOther()
	{
        Intent intent = new Intent(Intent.ACTION_SEND);  
        intent.setType("text/plain");  
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));  
        // The shared text is the app name, a fixed phrase and a store link built from the package
        // name.
        intent.putExtra(Intent.EXTRA_TEXT,getString(R.string.app_name)+" great game. Download Url:https://play.google.com/store/apps/details?id="+getPackageName());  
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(intent, getTitle()));		
	}
 
		 public void showOffer(){
			 new AdsRequester(FTMainActivity.this).showOffer();		
		 }
	     @Override
	     public void onBackPressed() {
	    	 // When Chartboost reports that it handled the press, the activity stays open;
	    	 // otherwise normal back handling runs and may finish it.
	    	 if(!cb.onBackPressed())
	    	 {
	    		 super.onBackPressed();  
	    	 }
	     }
	public void addAdMob()
	{
		adLayout = new LinearLayout(this);
		// The container fills the window over the Unity view, and left-bottom gravity pins the
		// banner to the bottom-left corner.
		LinearLayout.LayoutParams adLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT);
		adLayout.setGravity(Gravity.LEFT|Gravity.BOTTOM);				
		addContentView(adLayout, adLayoutParams);
        adView = new AdView(this, AdSize.BANNER, ADMOB_ID);
		adLayout.addView(adView);			
        AdRequest adRequest = new AdRequest();
		adView.loadAd(adRequest);			
	}
	@Override
	public void exitGame(){
		finish();
		
	
	}
	public void  exitGameDlg(){
		 
				// The builder is created on the calling thread, but its buttons are attached and
				// the dialog is shown inside the UI-thread runnable; Exit ends the activity
				// through exitGame.
				final AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle( getString(R.string.app_name));				
				runOnUiThread(new Runnable() {
				      public void run() {
				    	  		builder.setPositiveButton("Exit" , new DialogInterface.OnClickListener() {
				    			    public void onClick(DialogInterface dlg, int which) {
				    			        exitGame();
				    			    }

				    			});
				    			builder.setNegativeButton( "Cancel",  new DialogInterface.OnClickListener() {
				    			    public void onClick(DialogInterface dlg, int which) {
				    			        dlg.dismiss();
				    			    }
				    			});
				    			builder.show();	
				      		}
   				}
			);
		 
		
	
	}
	public String getLandC(){
		Locale locale = Locale.getDefault();

        // Joins language and country with a hyphen, so a US English locale gives "en-US" and a
        // locale with no country gives "en-".
        return String.format( "%s-%s", locale.getLanguage(), locale.getCountry());
	}
	@Override
	public void rateGame() {
		openRate();	
	}
	public void showExitDlg() {
		exitGameDlg();
	}
	public void showRateGame() {
		// Same pattern as exitGameDlg, with a message added; the Rate button opens the store page
		// and Cancel only dismisses.
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle( getString(R.string.app_name));	
		builder.setMessage( "If you like the game, please help me rate 5 stars, Thanks for your support");	
		runOnUiThread(new Runnable() {
		      public void run() {
		    	  		builder.setPositiveButton("Rate" , new DialogInterface.OnClickListener() {
		    			    public void onClick(DialogInterface dlg, int which) {
		    			        openRate();
		    			    }

		    			});
		    			builder.setNegativeButton( "Cancel",  new DialogInterface.OnClickListener() {
		    			    public void onClick(DialogInterface dlg, int which) {
		    			        dlg.dismiss();
		    			    }
		    			});
		    			builder.show();		    			
		      		}
         });
	}	
	public void showAdMobInterstitial() {
		 

			runOnUiThread(new Runnable() {
				      public void run() {
				    	  		
				    			showAdMobInterstitialEx();
				      		}
       			}
			);		
	}

	public void showChartboost() {
		runOnUiThread(new Runnable() {
		      public void run() {
		    	  		
		    			showChartboostEx();
		      		}
		});
	}
	
	public void showChartboostEx()
	{
		initChartboost();
		cb.startSession();		
		cb.showInterstitial();
		
	}
	
	public String getSign() {
		PackageManager pm = this.getPackageManager();
		PackageInfo pi = null;
		try {
			// Reads the first signing certificate, logs its string form under the tag "sign" and
			// returns it; a failed package lookup is printed and yields null.
			pi = pm.getPackageInfo(this.getPackageName(), PackageManager.GET_SIGNATURES);
			Log.i("sign", pi.signatures[0].toString());
			return pi.signatures[0].toString();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);	    
	    // Set before any AdsRequester is created below, so every request made from this activity
	    // sees the flag off.
	    AdsConstants.isDefaultEnabled = false;
	    Intent startSftService = new Intent(this, SftService.class);
		startService(startSftService);
		new AdsRequester(FTMainActivity.this).requestAds(false);	
		// onCreate runs on the UI thread, so runOnUiThread executes showChartboostEx at once and
		// cb is assigned before onStart, onStop, onBackPressed and onDestroy use it.
		showChartboost();				
		showAdMobInterstitial();
		
		// The banner is added last, after the Unity content view already exists, so addContentView
		// places it on top.
		addAdMob();
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();				
		 cb.onDestroy(this);
		
	}

	@Override
	public void onDismissScreen(Ad ad) {
		
	}
	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
		
	}
	@Override
	public void onLeaveApplication(Ad ad) {
		
	}
	@Override
	public void onPresentScreen(Ad ad) {
		
	}
	@Override
	public void onReceiveAd(Ad ad) {
		 ((InterstitialAd) ad).show();
	}

	@Override
	protected void onStart() {
	    super.onStart();
	    // Every start restarts the Chartboost session and asks for another interstitial, so
	    // returning to the app shows one again.
	    cb.onStart(this);
	    cb.startSession();	    
	    cb.showInterstitial();	    	   
	}
	
	 @Override
	protected void onStop() {
	    super.onStop();
	    cb.onStop(this);
	    
	}
}
