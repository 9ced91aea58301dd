/*
 * Downloads weather data over plain HTTP: fetchWeather returns a place's raw response body as
 * text, and fetchIcon returns an icon image decoded into a Bitmap. Each call opens its own
 * connection and blocks while the network is read. On any error both methods print the stack trace
 * and return null rather than throw, so callers must check for null.
 */
package com.solratec.weatherank;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class WeatherFetcher {

  public String fetchWeather(String placename){
    HttpURLConnection connection = null;
    InputStream inputStream = null;

    try {
          // create connection
          URL urlToRequest = new URL("http://api.openweathermap.org/data/2.5/weather?q=" + placename + "&units=metric&lang=tr" + "&APPID=YOUR_API_KEY");
          connection = (HttpURLConnection) urlToRequest.openConnection();
          connection.setRequestMethod("GET");
          connection.setDoInput(true);
          connection.setDoOutput(false);

          connection.connect();
          StringBuilder sb = new StringBuilder();
         
          inputStream = connection.getInputStream();
          BufferedReader rd = new BufferedReader(new InputStreamReader(inputStream));
          String line = "";
          while ((line = rd.readLine()) != null) {
        		  // readLine strips line breaks, so each line is joined again with CRLF; a
        		  // two-line body "a","b" becomes "a\r\nb\r\n".
        		  sb.append(line).append("\r\n");
          }
          inputStream.close();
          connection.disconnect();
          
          // a response mentioning "Error" is treated as a failed lookup
          if(sb.toString().contains("Error")){
        	  return null;
          }else{
        
        	 return sb.toString();
          }
         
      }
      catch (Throwable t) {
          t.printStackTrace();
      } finally{
    	  // Also runs after the return above, so the stream is closed a second time; each close is
    	  // wrapped so a stream that is already closed, or null because connecting failed, raises
    	  // nothing.
    	  try{inputStream.close();}catch(Throwable t){};
    	  try{connection.disconnect();}catch(Throwable t){};
    	  
      }
      return null;
  }

  public Bitmap fetchIcon(String iconName){
	    HttpURLConnection connection = null;
	    InputStream inputStream =null;
	    try {
	          // create connection
	          URL urlToRequest = new URL("http://openweathermap.org/img/w/" + iconName + ".png"); 
	          connection = (HttpURLConnection) urlToRequest.openConnection();

	          connection.setDoInput(true);
	          connection.connect();
		       
	          inputStream = connection.getInputStream();
		      BitmapFactory.Options options = new BitmapFactory.Options();
		      // The finally block runs only after decodeStream has read the stream, so the image
		      // is complete before the stream closes; data that cannot be decoded yields null.
		      return BitmapFactory.decodeStream(inputStream, null, options);
	      }
	      catch (Throwable t) {
	          t.printStackTrace();
	      } finally{
	    	  try{inputStream.close();}catch(Throwable t){};
	    	  try{connection.disconnect();}catch(Throwable t){};
	    	  
	      }
	      return null;
	  }
}
