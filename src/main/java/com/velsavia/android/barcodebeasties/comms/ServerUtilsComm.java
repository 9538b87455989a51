/*
 * Checks a server for news and shows any reply in a dialog. getLatestNews builds a GET URL from
 * the app version, the stored trainer id and device build details, then fetches it on a
 * CheckNewsInBackgroundTask. getLatestNewsOLD instead sends a map over XML-RPC. It sets the shared
 * client field and then starts an XMLRPCMethod thread, whose run() reads that field. That thread
 * posts the reply back through a Handler, and callFinished then shows the MESSAGE text.
 */
package com.velsavia.android.barcodebeasties.comms;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;

import com.velsavia.android.barcodebeasties.R;
import com.velsavia.android.barcodebeasties.SharedLibUtils;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.xmlrpc.android.XMLRPCClient;

/**
 * Talking to the server (getting news)
 */
public class ServerUtilsComm {
	/**
	 * Assigned by getLatestNewsOLD and read by XMLRPCMethod.run on its worker thread, so it must
	 * be set before call() starts that thread.
	 */
	private XMLRPCClient client;
	private static final String TAG = "Barcode Beasties NetIface";
	
	/**
	 * Check if there is any news! The device details and trainer id are sent along
	 * as query parameters and any reply is shown in a dialog.
	 */
	public boolean getLatestNews(final Activity activity, final String current_version_number) {
		Log.i(TAG, "Trying to get latest news...");
				
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);
		// "XXX" is sent whenever no trainer id has been stored.
		String trainer_id = sp.getString("preferences_trainer_id", "XXX");
		
		
		String url = activity.getString(R.string.server_base) + activity.getString(R.string.server_version_check_url);
		Map<String, String> parameters = new HashMap<String, String>();

		parameters.put("version", current_version_number);
		parameters.put("id_a", trainer_id);

		// Interweb kit
		parameters.put("brand", Build.BRAND);
		parameters.put("device", Build.DEVICE);
		parameters.put("model", Build.MODEL);
		parameters.put("product", Build.PRODUCT);
		parameters.put("v", Build.VERSION.RELEASE);

		// HashMap iteration order is not fixed, so parameter order in the query can vary. The
		// first key gets "?" and each later one "&", giving for example
		// "?version=1.2&id_a=XXX&...". Values are URL-encoded, so "A B" is sent as A+B.
		boolean first = true;
		for (String p : parameters.keySet()) {
			if (!first) {
				url += "&";
			} else {
				url += "?";
				first = false;
			}

			url += p + "=" + URLEncoder.encode(parameters.get(p));
		}

		Log.v(TAG, "starting news check activity");
		
		
		URL urlObj;
		try {
			// A malformed URL is only printed; no fetch starts, and the method still returns true.
			urlObj = new URL(url);
			new CheckNewsInBackgroundTask(activity).execute(urlObj);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}

		// Always true; the news arrives later in onPostExecute.
		return true;	
	}
	
	
	/**
	 * doInBackground runs on a worker thread and onPostExecute on the UI thread, which is why the
	 * dialog is built only in onPostExecute.
	 */
	private class CheckNewsInBackgroundTask extends AsyncTask<URL, Void, String> {

		Activity activity;
		
		public CheckNewsInBackgroundTask(Activity activity) {
			super();
			this.activity = activity;
		}

		@Override
		protected void onPostExecute(String result) {
			Log.v(TAG, "Got news: " + result);
			// Replies of 30 characters or fewer count as "no news" and show no dialog, nor does news
			// for a screen that has closed.
			if (result.length() > 30 && !activity.isFinishing()) {
				AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
				dialog.setPositiveButton(R.string.new_stuff_accept, new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						// nothing to do here?
					}
					
				});
				dialog.setTitle(R.string.new_stuff_title);

				// The reply is parsed as HTML, so its tags show as formatting rather than as raw
				// text.
				dialog.setMessage(Html.fromHtml(result));
				
				dialog.setCancelable(true);
				dialog.create().show();
			}
			
		}

		@Override
		protected String doInBackground(URL... urls) {
			Log.v(TAG, "In the background news task");
			String ret = "";
			int count = urls.length;
			for (int i=0; i<count; i++) {
				// Concatenates the pages for all URLs given; getLatestNews passes exactly one.
				ret += SharedLibUtils.justGetPageFromURL(urls[i]);
			}
			
			return ret;
		}		
	}

	/**
	 * Check if there is any news, asked for over XML-RPC
	 */
	public boolean getLatestNewsOLD( final Activity activity, final String current_version_number) {
		Log.i(TAG, "Trying to get latest news...");

		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);
		String trainer_id = sp.getString("preferences_trainer_id", "XXX");
		
		
		
		// Sent as a single struct argument holding both values.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("trainer_id", trainer_id);
		map.put("version", current_version_number);
		
		Object[] params = {map};
		XMLRPCMethod method = new XMLRPCMethod("getLatestNews", true, new XMLRPCMethodCallback() {
			@Override
			public void callFinished(Object result) {
				// The reply is expected to be a map whose MESSAGE entry is a String.
				Map<String, Object> a = (Map<String, Object>)result;
				
				String text_out = (String)a.get("MESSAGE");
				// An empty MESSAGE shows no dialog, nor does news for a screen that has closed.
				if (text_out.length() > 0 && !activity.isFinishing()) {
					AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
					dialog.setPositiveButton(R.string.new_stuff_accept, new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {
							// nothing to do here?
						}
						
					});
					dialog.setTitle(R.string.new_stuff_title);
					dialog.setMessage(text_out);
					dialog.setCancelable(true);
					dialog.create().show();
				}
				
			}
		});
		
		// Falls back to the built-in default when no arena server preference is stored.
		URI uri = URI.create(sp.getString("preferences_arena_server", "http://xmlrpc-server.example/xmlrpc/"));
		this.client = new XMLRPCClient(uri);
		

		// Runs on a new thread, so this returns true before any reply arrives.
		method.call(params);


		return true;

	}

	/**
	 * The Handler is created in the constructor, so it binds to the constructing thread's Looper;
	 * results and error logs are posted back there. A Thread can only be started once, so each
	 * instance serves one call.
	 */
	public class XMLRPCMethod extends Thread {
		private XMLRPCMethodCallback callBack;
		private Handler handler;
		private String method;
		private Object[] params;
		private boolean isText;
	    public XMLRPCMethod(String method, boolean isText, XMLRPCMethodCallback callBack) {
			this.method = method;
			this.isText = isText;
			this.callBack = callBack;
			this.handler = new Handler();
		}
	
		public void call() {
			// Sends the call with null parameters.
			call(null);
		}

		public void call(Object[] params) {
			this.params = params;
			this.start();
		}
		
		public void run() {
			try {
	            long startTime = System.currentTimeMillis();
	                        
	            final Object result = client.call(method, params);
	            long endTime = System.currentTimeMillis();

	            handler.post(new Runnable() {
	                public void run() {
	                    callBack.callFinished(result);
	                }
	            });
	        } catch (final Exception e) {
	            // On any failure only a debug log is posted; callFinished is not called.
	            handler.post(new Runnable() {
	                public void run() {
	                    Log.d(TAG, "error", e);
	                }
	            });
	        }

		}
	}
	
	interface XMLRPCMethodCallback {
		public void callFinished(Object result);
	}

}
