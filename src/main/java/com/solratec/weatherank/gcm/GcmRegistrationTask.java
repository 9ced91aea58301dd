/*
 * Background task that gets a registration ID from instanceId, sends it to a registration server
 * with an HTTP GET, then stores it with the app version in shared preferences. doInBackground
 * calls registerGcm on a worker thread, and the message it returns comes back through
 * onPostExecute to onRegistered on the UI thread. Saving happens only after the server request
 * succeeds, so an IOException leaves the stored ID unchanged and returns an error message instead.
 */
package com.solratec.weatherank.gcm;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.solratec.weatherank.SplashScreen;

import java.io.IOException;
import java.net.ProxySelector;
import java.net.URI;
import java.net.URISyntaxException;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.SystemDefaultRoutePlanner;

public class GcmRegistrationTask extends AsyncTask{
	Context context;
	com.google.android.gms.b.a instanceId;	
	final String senderId = "YOUR_SENDER_ID";

	
	 /**
	  * Set by registerGcm before registerWithServer runs; registerWithServer reads it to build the
	  * query string.
	  */
	 String regId = null; 
	 private int appVersion;
	public GcmRegistrationTask(Context context, com.google.android.gms.b.a instanceId,int appVersion){
		this.context =context;
		this.instanceId =instanceId;
		this.appVersion=appVersion;
	}
    private void registerWithServer() throws IOException {
    	URI uri = null;
    	try {
			uri = new URI("http://www.registration.example/weatherank/register.php?regId=" + regId ); 
		} catch (URISyntaxException e1) {
			e1.printStackTrace();
		}
    	DefaultHttpClient httpClient = new DefaultHttpClient();
    	httpClient.setRoutePlanner(new SystemDefaultRoutePlanner(ProxySelector.getDefault()));
    	HttpGet request = new HttpGet();
    	request.setURI(uri);
    	try {
			httpClient.execute(request);
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		} finally {
			// Shuts down the client's connections whether the request succeeds or throws.
			httpClient.getConnectionManager().shutdown();
		}
    	
    }
    private void saveRegistrationId(Context context, String regId){
    	// Both values are stored in the preference file named by SplashScreen's simple class name.
    	String prefName = SplashScreen.class.getSimpleName();
    	final SharedPreferences prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    	Log.i("WeatherAnk GCM", "Saving regId on app version " + appVersion);
    	SharedPreferences.Editor editor = prefs.edit();
    	editor.putString("registration_id", regId);
    	editor.putInt("appVersion", appVersion);
    	editor.apply();
    }
	   protected String registerGcm(Void... params) {

	        String msg;
	            try {
	                // Created from context only when the constructor received null.
	                if (instanceId == null) {
	                    instanceId = com.google.android.gms.b.a.a(context);
	                }
	                regId = instanceId.a(senderId);
	                msg = "Registration ID="+regId;
	                 
	                registerWithServer();

	                saveRegistrationId(context,regId);
	            } catch (IOException ex) {
	                msg = "Error :" + ex.getMessage();
	            }
	        return msg;
	    }

	    protected void onRegistered(String msg) {
	        super.onPostExecute(msg);

	    }

	    @Override
	    protected Object doInBackground(Object[] params) {
	        return registerGcm();
	    }

	    @Override
	    protected void onPostExecute(Object o) {
	        onRegistered((String)o);
	    }

	    @Override
	    protected void onPreExecute() {
	        super.onPreExecute();
	    }
}
