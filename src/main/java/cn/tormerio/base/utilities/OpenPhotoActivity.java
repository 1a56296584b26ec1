/*
 * Shows one image, taken from the launching intent's data URI, in a pinch-zoomable view with a
 * translucent bottom bar and a back button. onCreate wires the views and listeners, then
 * initViewShow sets the scaling mode and starts MyAsyncTask to load the picture into the view.
 */
package cn.tormerio.base.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.tormerio.base.views.OnCancelLoadingDialogListener;
import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase.DisplayType;

public class OpenPhotoActivity extends Activity implements OnCancelLoadingDialogListener{
	
	LinearLayout bottomBar;
	Bitmap bitmap;
	Context context;
	private LinearLayout containerLayout;
	private Resources resources;
	private ImageViewTouch imageView;
	Uri imageUri;
	String imagePath;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	// Window features must be requested before any content view is set.
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_photo);
        context=OpenPhotoActivity.this;
        resources = context.getResources();
        containerLayout=(LinearLayout)findViewById(R.id.container);
        bottomBar=(LinearLayout)findViewById(R.id.open_photo_bottombar);
        // Alpha runs from 0 to 255, so 60 gives about 24% opacity.
        bottomBar.getBackground().setAlpha(60);
        ImageView back = (ImageView)findViewById(R.id.open_photo_back);
        back.setOnClickListener(new OpenPhotoBackListener(this));
        imageView=(ImageViewTouch)findViewById(R.id.imageview);
        imageUri = getIntent().getData();
		// The media content URI is resolved to a file path through ImageUtils.
		imagePath = ImageUtils.getPathFromMediaContent(context, imageUri);
		imageView.setSingleTapListener(new OpenPhotoTapListener(this));
        initViewShow();
    }
    
    public void initViewShow(){
    	// Images larger than the view are scaled down to fit, and smaller ones keep their natural
    	// size.
    	imageView.setDisplayType(DisplayType.FIT_IF_BIGGER);
    	// The task gets its inputs only through its constructor.
    	new MyAsyncTask(this, imageView).execute();
    }

	/**
	 * Cancelling the loading dialog leaves the activity and its image unchanged.
	 */
	@Override
	public void onCancelLoadingDialog() {
		
	}
}
