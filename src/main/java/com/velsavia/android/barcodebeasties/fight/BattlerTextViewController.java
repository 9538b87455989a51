package com.velsavia.android.barcodebeasties.fight;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.velsavia.android.barcodebeasties.R;
import com.velsavia.android.barcodebeasties.bestiary.Battler;

/**
 * Controller for the displaying of the battler images and
 * text during local text battles
 */
public final class BattlerTextViewController {
	protected ImageButton battler_picture;
	protected TextView battler_text;
	/**
	 * Must be assigned before updateHPView(-1) or noteBattleEnded runs, as both read it.
	 */
	Battler represented_battler;
	
	/**
	 * The view must contain BattlerImage as an ImageButton and BattlerText as a TextView. A wrong
	 * type throws on the cast; a missing view fails on first use.
	 */
	BattlerTextViewController(View controlled_view) {
		this.battler_picture = (ImageButton) controlled_view.findViewById(R.id.BattlerImage);
		this.battler_text = (TextView) controlled_view.findViewById(R.id.BattlerText);
	}
	
	public void setImageBitmap(Bitmap image) {
		this.battler_picture.setImageBitmap(image);
	}
	
	public void setImageResource(int image_resource_id) {
		this.battler_picture.setImageResource(image_resource_id);
	}
	
	public void setText(String details_text) {
		this.battler_text.setText(details_text);
	}
	
	/** Redraw the battler picture's saturation to show how much of a battler
	 * is left
	 * 
	 * @param saturation The amount of remaining colour; -1 means work it out
	 * from the battler's current hp
	 */
	public void updateHPView(final float saturation) {
		// Posted to the GUI handler so background threads may call this; the filter is applied
		// later, not before return.
		LocalFightActivity.gui_thread_handler.post(new Runnable() {
			public void run() {
				float new_sat = saturation;
				//If we weren't given a specific hp remaining, just generate it from the battler's actual hp
				if (new_sat == -1.0f) {
					new_sat = ((float)represented_battler.getCurrentHealthPoints() / (float)represented_battler.getHealthPoints());
				}
				ColorMatrix cm = new ColorMatrix();
				cm.setSaturation(new_sat);

				ColorMatrixColorFilter color_filter = new ColorMatrixColorFilter(cm);
				battler_picture.setColorFilter(color_filter);
			}
		});
	}
	
	public void noteBattleEnded() {
		// Only a battler still alive is highlighted, so if both are alive both are marked as
		// winners.
		if (!this.represented_battler.isDead()) {
			setWinner();
		}
		
	}
	
	private void setWinner() {
		LocalFightActivity.gui_thread_handler.post(new Runnable() {
			public void run() {
				battler_text.setTextColor(battler_text.getResources().getColor(R.color.result_points));
			}
		});
	}
	

}
