// Stand-in for the Baidu Mobads SDK's banner view: it never loads an ad and takes no room.
package com.baidu.mobads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, String adPlaceId) {
		super(context);
		setVisibility(GONE);
	}
}
