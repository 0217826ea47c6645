package com.priraro.reader;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads an icon set from the app's assets. The config is a JSON object whose "cards" array names
 * one image asset for each kind of card, for example {"cards": ["cards/c00.png", "cards/c01.png"]}.
 */
public class InnerGameReader {

	public static GamePkg readGame(Context context, String configFile) {
		AssetManager assets = context.getAssets();
		try {
			// The array length fixes the number of card kinds. An empty array gives an empty set.
			JSONArray cards = new JSONObject(readText(assets.open(configFile))).getJSONArray("cards");
			Bitmap[] images = new Bitmap[cards.length()];
			for (int i = 0; i < images.length; i++) {
				InputStream in = assets.open(cards.getString(i));
				// decodeStream returns null for data it cannot decode, and that slot is left null.
				images[i] = BitmapFactory.decodeStream(in);
				in.close();
			}
			return new GamePkg(images);
		} catch (Exception e) {
			// Any failure, from a missing asset to malformed JSON, comes out unchecked and names
			// the config.
			throw new IllegalArgumentException("Cannot read game config " + configFile, e);
		}
	}

	private static String readText(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		// Loops until read reports the end of the stream with -1.
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		in.close();
		// The text is decoded as UTF-8, whatever the platform default is.
		return out.toString("UTF-8");
	}
}
