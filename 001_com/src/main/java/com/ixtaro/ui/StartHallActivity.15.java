package com.ixtaro.ui;
import TorvaLix.frame.TorvaLix_2;
import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.MyView;
import TorvaLix.frame.Sprite;
import TorvaLix.frame.TextSprite;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils.TruncateAt;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import com.ixtaro.diyView.AccountDeleteSprite;
import com.ixtaro.diyView.WMEditSp;
import com.ixtaro.ui_aManage.MActivity;

public class StartHallActivity extends MActivity {

	WMEditSp AccountEditSprite,PassWordSprite;
	LayoutInflater mLayoutInflater;
	SQLiteDatabase database;  
	Bitmap accountDelete;
	Sprite RememberSprite;

	public class AccountListBgLayout extends TorvaLix_2 {

		int itemHeight = (int) (68 * ImageAdaptive.Heightff);
		ListView AccountListView;
		AccountAdapter myAccountAdapter;
		int mycount;
		Cursor mycursor;
		GradientDrawable mGradientDrawable;

		public AccountListBgLayout(Context context) {
			super(context);

			this.setPadding((int) (9 * ImageAdaptive.Widthff),
					(int) (2 * ImageAdaptive.Widthff),
					(int) (9 * ImageAdaptive.Widthff),
					(int) (9 * ImageAdaptive.Heightff));

			AccountListView = (ListView) mLayoutInflater.inflate(
					2130903047, null);
			AccountListView.setDivider(null);

			MyView.cannel_OverScrollMode(AccountListView);

			AccountListView
					.setLayoutParams(new FrameLayout.LayoutParams(
							FrameLayout.LayoutParams.FILL_PARENT,
							FrameLayout.LayoutParams.WRAP_CONTENT) {

					});

			this.addView(AccountListView);

			int roundRadius = (int) (14 * ImageAdaptive.Heightff);
			mGradientDrawable = new GradientDrawable();
			mGradientDrawable.setColor(Color.argb(166, 70, 106, 169));
			mGradientDrawable.setCornerRadius(roundRadius);

		}

		/**
		 * Returns the number of accounts of type 2 or 12. Both branches run the same query, and on
		 * first use the adapter is created with autoRequery on.
		 */
		public int setCursorAdapter() {
			int count;
			Cursor cursor;
			if (myAccountAdapter == null) {
				cursor = database
						.rawQuery(
								"select personid as _id,usename,password,type from account where type= 2 OR type = 12",
								null);
				
				myAccountAdapter = new AccountAdapter(StartHallActivity.this,
						cursor, true);
				AccountListView.setAdapter(myAccountAdapter);

				count = cursor.getCount();

			} else {
				cursor = database
						.rawQuery(
								"select personid as _id,usename,password,type from account where type= 2 OR type = 12",
								null);
				// setCursor has to run before changeCursor so getView reads the new rows.
				// changeCursor also closes the previous cursor.
				myAccountAdapter.setCursor(cursor);
				myAccountAdapter.changeCursor(cursor);

				AccountListView.setAdapter(myAccountAdapter);

				count = cursor.getCount();

			}

			return count;
		}

		public View getItemView() {
			RelativeLayout OutRelative = new RelativeLayout(
					StartHallActivity.this);
			OutRelative.setId(100);
			FrameLayout.LayoutParams OutRelative_pa = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.FILL_PARENT, itemHeight);
			OutRelative.setLayoutParams(OutRelative_pa);

			TextSprite LineText = new TextSprite(StartHallActivity.this);
			LineText.setId(103);
			LineText.setBackgroundColor(Color.argb(255, 122, 162, 225));
			RelativeLayout.LayoutParams LineText_pa = new RelativeLayout.LayoutParams(
					(int) (385 * ImageAdaptive.Widthff),
					(int) (1 * ImageAdaptive.Heightff));
			LineText_pa.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
			LineText.setLayoutParams(LineText_pa);

			AccountDeleteSprite ImageView_delete = new AccountDeleteSprite(
					StartHallActivity.this, accountDelete, accountDelete);
			ImageView_delete.setId(101);

			RelativeLayout.LayoutParams ImageView_delete_pa = new RelativeLayout.LayoutParams(
					itemHeight, itemHeight);
			ImageView_delete_pa.addRule(RelativeLayout.ALIGN_PARENT_LEFT,
					RelativeLayout.TRUE);
			ImageView_delete_pa.addRule(RelativeLayout.CENTER_VERTICAL,
					RelativeLayout.TRUE);
			ImageView_delete_pa.leftMargin = (int) (26 * ImageAdaptive.Widthff);
			ImageView_delete.setLayoutParams(ImageView_delete_pa);

			TextSprite TextView_account = new TextSprite(StartHallActivity.this);
			TextView_account.setId(102);
			RelativeLayout.LayoutParams TextView_paa = new RelativeLayout.LayoutParams(
					(int) (291 * ImageAdaptive.Widthff),
					(int) (60 * ImageAdaptive.Heightff));
			TextView_paa.addRule(RelativeLayout.ALIGN_PARENT_LEFT,
					RelativeLayout.TRUE);
			TextView_paa.addRule(RelativeLayout.CENTER_VERTICAL,
					RelativeLayout.TRUE);
			TextView_paa.leftMargin = (int) (90 * ImageAdaptive.Widthff);
			TextView_account.setLayoutParams(TextView_paa);
			// The left padding keeps the text clear of the delete button that sits to its left.
			TextView_account.setPadding((int) (55 * ImageAdaptive.Widthff), 0,
					0, 0);

			TextView_account.setTextSize(TypedValue.COMPLEX_UNIT_PX, 26
					* ImageAdaptive.Heightff);
			TextView_account.setTextColor(Color.argb(255, 53, 86, 145));
			TextView_account.setGravity(Gravity.LEFT
					| Gravity.CENTER_VERTICAL);
			TextView_account.setEllipsize(TruncateAt.END);
			TextView_account.setSingleLine(true);

			OutRelative.addView(LineText);
			OutRelative.addView(ImageView_delete);
			OutRelative.addView(TextView_account);

			return OutRelative;
		}

		class Holder {
			public AccountDeleteSprite ImageView_delete;
			public TextSprite LineText;
			public TextSprite TextView_account;
			public int position;
		}

		public void deal_selectAcount(String AcountStr) {
			AccountEditSprite.setText(AcountStr);
			PassWordSprite.setText("");

			setAccountList_dismiss();
		}
		
		public void deal_selectAcount(Cursor mycursor,int position,String AcountStr) {
			try {
				mycursor.moveToPosition(position);
				String account = mycursor.getString(1);
				String password = mycursor.getString(2);
				int type = mycursor.getInt(3);
				
				AccountEditSprite.setText(account);
				// types 1x are accounts whose password was remembered
				if(type/10==1)
				{
					PassWordSprite.setText(password);
					RememberSprite.setVisibility(View.VISIBLE);
					RememberMark = true;
				}else
				{
					PassWordSprite.setText("");
					RememberSprite.setVisibility(View.INVISIBLE);
					RememberMark = false;
				}
				
				setAccountList_dismiss();
			} catch (Exception e) {
				deal_selectAcount(AcountStr);
				e.printStackTrace();
			}
		}

		public void deal_clearAcount(int position) {
			if (mycursor.moveToPosition(position)) {
				String account_ = mycursor.getString(1);
				// The edit fields are cleared only when the deleted row is the account currently
				// entered.
				if (account_.equals(AccountEditSprite.getText().toString()))
				{
					AccountEditSprite.setText("");
					PassWordSprite.setText("");
				}

				// Column 0 is personid, aliased as _id for CursorAdapter.
				database.delete("account", "personid=?",
						new String[] { mycursor.getString(0) });

				// The cursor is queried again after the delete so the list and mycount match the
				// table. The new cursor is passed to changeCursor, which also closes the old one.
				mycursor = database.rawQuery(
						"select personid as _id,usename,password,type from account where type= 2 OR type = 12",
						null);
				mycount = mycursor.getCount();
				
				myAccountAdapter.changeCursor(mycursor);
				myAccountAdapter.notifyDataSetChanged();
				
				// When the last account is deleted the list is closed instead of being left empty.
				if (mycount <= 0) {
					setAccountList_dismiss();
				}
			}
		}

		/**
		 * The adapter keeps the outer mycursor pointing at its current cursor, because getView
		 * reads rows through mycursor rather than the cursor CursorAdapter holds. Any code that
		 * swaps cursors has to update both.
		 */
		class AccountAdapter extends CursorAdapter {

			public AccountAdapter(Context context, Cursor c,
					boolean autoRequery) {
				super(context, c, autoRequery);
				mycursor = c;
			}

			public void setCursor(Cursor cursor) {
				mycursor = cursor;
			}

			@Override
			public CharSequence convertToString(Cursor cursor) {
				// A null cursor gives an empty string. Otherwise column 1 (usename) is used.
				return cursor == null ? "" : cursor.getString(1);
			}

			@Override
			public void bindView(View view, Context context, final Cursor cursor) {
			}
			
			@Override
			public View newView(Context context, Cursor cursor, ViewGroup parent) {
				return null;
			}

			/**
			 * This override builds and fills every row itself. newView and bindView are never
			 * reached, so they return null and do nothing.
			 */
			@Override
			public View getView(final int position, View convertView,
					final ViewGroup parent) {
				View v;
				if (convertView != null) {
					v = convertView;
					final Holder holder = (Holder) v.getTag();
					// Rows are recycled, so the holder's position is updated here. The touch
					// listeners were attached once and read the row from holder.position.
					holder.position = position;

					if (mycursor.moveToPosition(position)) {
						holder.TextView_account.setText(mycursor
								.getString(1));

					}

					// The first row hides its separator so no line is drawn above the top entry.
					if (position == 0) {
						holder.LineText.setVisibility(View.INVISIBLE);
					} else {
						holder.LineText.setVisibility(View.VISIBLE);
					}

				} else {
					final Holder holder = new Holder();
					v = getItemView();

					holder.position = position;
					// These ids must match the ones set in getItemView.
					holder.LineText = (TextSprite) v.findViewById(103);
					holder.TextView_account = (TextSprite) v
							.findViewById(102);
					holder.ImageView_delete = (AccountDeleteSprite) v
							.findViewById(101);

					holder.position = position;

					if (mycursor.moveToPosition(position)) {
						holder.TextView_account.setText(mycursor
								.getString(1));

					}

					if (position == 0) {
						holder.LineText.setVisibility(View.INVISIBLE);
					} else {
						holder.LineText.setVisibility(View.VISIBLE);
					}

					holder.TextView_account
							.setOnTouchListener(new View.OnTouchListener() {
								boolean onTouch_decide = false;

								@Override
								public boolean onTouch(View v,
										MotionEvent event) {
									float xx = event.getX();
									float yy = event.getY();
									// Pressing highlights the row. The account is selected on
									// release only if the finger stayed inside the view.
									if (event.getAction() == MotionEvent.ACTION_DOWN) {
										onTouch_decide = true;
										holder.TextView_account
												.setBackgroundDrawable(mGradientDrawable);
										holder.TextView_account
												.setTextColor(Color.argb(255,
														255, 255, 255));
									} else if (event.getAction() == MotionEvent.ACTION_UP) {
										if (onTouch_decide) {
											holder.TextView_account
													.setBackgroundDrawable(null);
											holder.TextView_account
													.setTextColor(Color.argb(
															255, 53, 86, 145));
											deal_selectAcount(mycursor,holder.position,holder.TextView_account.getText().toString());
										}
									} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
										// Leaving the view's bounds cancels the pending selection
										// and restores the normal colours. Returning false stops
										// the listener from taking the rest of the gesture.
										if ((xx >= 0)
												&& (xx <= v.getWidth())
												&& (yy >= 0)
												&& (yy <= v.getHeight())) {

										} else {
											onTouch_decide = false;
											holder.TextView_account
													.setBackgroundDrawable(null);
											holder.TextView_account
													.setTextColor(Color.argb(
															255, 53, 86, 145));

											return false;
										}
									} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
										onTouch_decide = false;
										holder.TextView_account
												.setBackgroundDrawable(null);
										holder.TextView_account
												.setTextColor(Color.argb(255,
														53, 86, 145));

										return false;
									}

									// Returning true keeps this listener receiving the later MOVE
									// and UP events.
									return true;
								}

							});

					holder.ImageView_delete
							.setOnTouchListener(new View.OnTouchListener() {
								boolean onTouch_decide = false;

								@Override
								public boolean onTouch(View v,
										MotionEvent event) {
									float xx = event.getX();
									float yy = event.getY();
									if (event.getAction() == MotionEvent.ACTION_DOWN) {
										onTouch_decide = true;

									} else if (event.getAction() == MotionEvent.ACTION_UP) {
										// The row is deleted only if the press began and ended
										// without the finger leaving the view.
										if (onTouch_decide) {
											deal_clearAcount(holder.position);

										}
									} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
										if ((xx >= 0)
												&& (xx <= v.getWidth())
												&& (yy >= 0)
												&& (yy <= v.getHeight())) {

										} else {
											onTouch_decide = false;
											return false;
										}
									} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
										onTouch_decide = false;
										return false;
									}

									return true;
								}

							});

					v.setTag(holder);
				}
				return v;
			}

		}
	}

	boolean RememberMark;

	class HuoDongUrl {
		public String url = "";
		public int Type;
	}

}
