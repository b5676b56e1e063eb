/*
 * Shows an exit screen that, when a network is active, fetches a JSON list of apps on a background
 * task and fills a grid with their names and icons; when offline, it hides the grid and shows
 * ll_exit instead. onCreate picks the path through isOnline, GetContacts parses the response into
 * Data_List, and onPostExecute hands that same list to a Gv_Adapter. Tapping a cell opens that
 * row's link, the yes button broadcasts ACTION_CLOSE and finishes, the no button returns to Splash
 * with a custom animation, and the back key does nothing.
 */
package jsn.festivalphotoframe;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Exit extends Activity{
    
    ImageView btnyes,btnno,iv1;
    LinearLayout ll_exit;
    
    GridView gv;
	/**
	 * Each row is a map keyed by TAG_NAME, TAG_LINK and TAG_IMAGES; the background parse, the
	 * adapter and the click listener all read this one list.
	 */
	ArrayList<HashMap<String, String>> Data_List;
	private ProgressDialog pDialog;
	Gv_Adapter adapter1;
    
	/**
	 * Endpoint passed to ServiceHandler.makeServiceCall in GetContacts.
	 */
	private String url = "http://www.appfeed.example/json_data/jsn_e4.php";
	/**
	 * Key of the JSON array in the response whose objects become rows.
	 */
	String TAG_POST = "post";

	/**
	 * These JSON keys are also used as the HashMap keys, so the parse, the adapter and the click
	 * handler must use the same strings.
	 */
	String TAG_NAME = "app_name";
	String TAG_LINK = "app_link";	
	String TAG_IMAGES = "app_icon";
	JSONArray contacts = null;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);        
        setContentView(R.layout.exit_layout);
        
        btnyes=(ImageView)findViewById(R.id.btnyes);
        btnno=(ImageView)findViewById(R.id.btnno);
        
        iv1=(ImageView)findViewById(R.id.iv_exit);
        
        ll_exit=(LinearLayout)findViewById(R.id.ll_exit);

		Data_List = new ArrayList<HashMap<String, String>>();
		gv=(GridView)findViewById(R.id.gridView2);
		
		// Online: the grid stays visible and is filled when the task finishes. Offline: no request
		// is made and only ll_exit shows.
		if (isOnline()==true) {
			new GetContacts().execute();
			ll_exit.setVisibility(View.GONE);

		} else {
			ll_exit.setVisibility(View.VISIBLE);
			gv.setVisibility(View.GONE);
		}		
		
		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {				
				try{
					
				// The position indexes Data_List directly because the adapter shows rows in list
				// order; any exception here is swallowed, so a failed tap does nothing.
				String D_Link=Data_List.get(position).get(TAG_LINK).toString();
				
				Uri uri = Uri.parse(D_Link);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
				}catch(Exception e){					
				}
			}
		});
        
        
        btnyes.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View arg0) {
                
                // Only receivers registered for this exact action string get the broadcast.
                sendBroadcast(new Intent("ACTION_CLOSE"));
                finish();
            }
        });
        
        btnno.setOnClickListener(new View.OnClickListener() {
            
            @SuppressLint("NewApi")
            @Override
            public void onClick(View arg0) {
                
                Intent i=new Intent(getApplicationContext(), Splash.class);
                // With CLEAR_TOP, an existing Splash in the task is brought forward and the
                // activities above it are removed.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                
                Bundle localBundle=ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.animation1, R.anim.animation2).toBundle();
                startActivity(i,localBundle);
                finish();
            }
        });
       
    }
    
    /**
     * Returns false when there is no active network, because getActiveNetworkInfo gives null.
     */
    public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}
    
    private class GetContacts extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Creating progress dialog
			pDialog = new ProgressDialog(Exit.this);
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			// Creating service handler class instance
			ServiceHandler sh = new ServiceHandler();
			// The response may be null; the null branch below only logs, leaving the grid empty.
			String jsonStr = sh.makeServiceCall(url,
					1);
			Log.d("Response: ", "> " + jsonStr);

			if (jsonStr != null) {
				try {

					// A JSONException on any object ends the loop but keeps the rows already
					// added; for example, if the third object lacks app_icon, Data_List keeps the
					// first two.
					JSONObject jsonObj = new JSONObject(jsonStr);
					contacts = jsonObj.getJSONArray(TAG_POST);
					for (int i = 0; i < contacts.length(); i++) {
						JSONObject c = contacts.getJSONObject(i);

						HashMap<String, String> contact = new HashMap<String, String>();
						contact.put(TAG_NAME,
								c.getString(TAG_NAME));
						contact.put(TAG_LINK,
								c.getString(TAG_LINK));
						contact.put(TAG_IMAGES,
								c.getString(TAG_IMAGES));
						Data_List.add(contact);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				Log.e("ServiceHandler", "Couldn't get any data from the url");
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			pDialog.dismiss();

			try {
				// Runs on the UI thread after doInBackground returns, so the adapter wraps the
				// fully parsed list.
				adapter1 = new Gv_Adapter(Exit.this,
						Data_List);
				gv.setAdapter(adapter1);

			} catch (Exception e) {
			}
		}
	}
    
    /**
     * The back key is ignored, so the screen is left only through the yes or no buttons.
     */
    @Override
	public void onBackPressed() {	

	}
    
    public class Gv_Adapter extends BaseAdapter {

		ArrayList<HashMap<String, String>> data;
		Context context;
		LayoutInflater inflater;
		HashMap<String, String> resultp = new HashMap<String, String>();
		HashMap<String, String> more = new HashMap<String, String>();

		public Gv_Adapter(Context context,
				ArrayList<HashMap<String, String>> items) {
			this.context = context;
			data = items;
		}

		/**
		 * An empty list gives zero cells, so the grid shows nothing.
		 */
		public int getCount() {
			return data.size();
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		public View getView(int position, View convertView, ViewGroup parent) {

			// Each call inflates a new cell from start_exit_list without attaching it to parent;
			// the grid attaches the returned view.
			inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			View itemView = inflater.inflate(R.layout.start_exit_list,
	                parent, false);
			
			try {
						
				resultp = data.get(position);
				more = (data.get(0));
				String iconUrl = resultp.get(TAG_IMAGES);

				
				final TextView title = (TextView) itemView.findViewById(R.id.listpname1);
				final ImageView img = (ImageView) itemView.findViewById(R.id.imgcmprod1);

		
				title.setText(resultp.get(TAG_NAME));

				// Picasso fetches the icon URL asynchronously into the cell's ImageView; if
				// anything in this block throws, the cell is still returned without its content.
				Picasso.with(getApplicationContext()).load(iconUrl).into(img);

			} catch (Exception e) {
			}

			return itemView;
		}
	}
    
}
