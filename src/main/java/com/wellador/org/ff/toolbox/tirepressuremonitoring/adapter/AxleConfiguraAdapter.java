/*
 * Shows a vehicle's axle list in a RecyclerView, where every entry of axles maps to one row and
 * the last entry stands for the add-axle button rather than a real axle. getItemViewType picks the
 * row type, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills axle rows
 * through bindContentItem and bindTireButtons. Saving new axle info, deleting an axle and binding
 * a sensor each open a dialog and report back only through the AxleActionListener set by
 * setListener. The adapter does not add or remove entries of axles itself.
 */
package com.wellador.org.ff.toolbox.tirepressuremonitoring.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.view.ConfirmDialog2;
import com.wellador.org.ff.common.view.dialog.VehicleInputAxleInfolDialog;
import com.wellador.org.ff.common.view.dialog.VehicleInputSensorDialog;
import com.wellador.org.ff.toolbox.tirepressuremonitoring.bean.StructuredBean;
import com.wellador.org.ff.toolbox.tirepressuremonitoring.bean.TireListBean;

import java.util.ArrayList;
import java.util.List;

public class AxleConfiguraAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private Context context;
	private LayoutInflater inflater;
	private AxleActionListener listener;

	/**
	 * Held by reference from the caller; a list of size n shows n - 1 axles plus the add row, and
	 * it must be non-null whenever the RecyclerView asks for rows.
	 */
	private List<StructuredBean> axles;

	private static final int TYPE_BEAM = 0;
	private static final int TYPE_ADD_BUTTON = 1;


	public AxleConfiguraAdapter(Context context, List<StructuredBean> axles) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.axles = axles;
	}

	public void setAxles(List<StructuredBean> axles) {
		this.axles = axles;
		notifyDataSetChanged();
	}

	/**
	 * Replaces a null list with an empty one so callers can fill it, but sends no notify, so edits
	 * through the returned list show only after the caller refreshes.
	 */
	public List<StructuredBean> getAxles() {
		if (axles == null) {
			axles = new ArrayList<>();
		}
		return axles;
	}


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view;
		switch (viewType) {
			case TYPE_BEAM:
				view = inflater.inflate(R.layout.item_axle_configuration_layout, parent, false);
				return new ContentItemViewHolder(view);
			case TYPE_ADD_BUTTON:
				view = inflater.inflate(R.layout.item_add_axle_layout, parent, false);
				return new AddAxleViewHolder(view);
		}
		// Any unknown view type falls back to an axle row.
		view = inflater.inflate(R.layout.item_axle_configuration_layout, parent, false);
		return new ContentItemViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		if (holder instanceof ContentItemViewHolder) {
			final StructuredBean bean = axles.get(position);

			bindContentItem((ContentItemViewHolder) holder, bean, position);

		} else if (holder instanceof AddAxleViewHolder) {
			((AddAxleViewHolder) holder).tvAddAxle.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					new VehicleInputAxleInfolDialog.Builder(context)
							.setTitle("第" + getItemCount() + "轴信息")
							.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
							.setListener(new VehicleInputAxleInfolDialog.Builder.OnSaveListener() {
								@Override
								public void onSave(String tireMode, String pressure) {
									if (listener != null) {
										// position is the add row's index, axles.size() - 1 at
										// bind time, which is also the index a new axle would
										// take.
										listener.onAxleInfoSaved(tireMode, pressure, position);
									}
								}
							})
							.build()
							.show();
				}
			});
		}
	}



	public void bindContentItem(ContentItemViewHolder holder, final StructuredBean bean, final int position) {
		// The zero-based axlePosition is shown one-based; the sum is taken before the empty string
		// turns it into text.
		holder.tvIndex.setText(bean.getAxlePosition() + 1 + "");

		holder.tvBar.setText(StringUtils.nullToEmpty(bean.getPressure()));

		// Only the last real axle (the one before the add row) can be deleted
		if (position < axles.size() - 2) {
			holder.imgDelete.setVisibility(View.GONE);
			holder.imgDelete.setOnClickListener(null);
		} else {
			holder.imgDelete.setVisibility(View.VISIBLE);
			holder.imgDelete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// This cast requires the adapter's context to be an Activity, or the click
					// throws ClassCastException.
					final ConfirmDialog2 dialog = new ConfirmDialog2((Activity) context);
					dialog.setPositiveColor(ContextCompat.getColor(context, R.color.theme_orange));
					dialog.setMessageColor(ContextCompat.getColor(context, R.color.normal_gery));
					dialog.setMessage("您确定删除此车轴？");
					dialog.setPositiveButton("确定", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (listener != null) {
								// Reports the axle's uuid together with the position captured when
								// this row was bound.
								listener.onAxleDelete(bean.getUuid(), position);
							}
							dialog.dismiss();
						}
					});
					dialog.setNegativeButton("取消", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					});
				}
			});
		}

		bindTireButtons(holder, bean, position);
	}

	private void bindTireButtons(ContentItemViewHolder holder, StructuredBean bean, int position) {
		List<TireListBean> tires = bean.getTireList();
		// Reused views are reset before returning early, since holders are recycled.
		if (tires == null || tires.size() <= 0) {
			for (TextView tv : holder.tireViews) {
				tv.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_axle_unbond));
				tv.setOnClickListener(null);
			}
			return;
		}

		int index = 0;
		for (TextView tv : holder.tireViews) {
			TireListBean tire = null;
			// Double-tire axles fill all four slots from tires in order, so the list needs at
			// least four entries or get throws.
			if (TextUtils.equals(bean.getTireMode(), "DOUBLETIRES")) {
				if (tv.getVisibility() == View.INVISIBLE) {
					tv.setVisibility(View.VISIBLE);
				}
				tire = tires.get(index);
			} else {
				// Single-tire axles use only the two inner slots
				if (index == 0 || index == 3) {
					if (tv.getVisibility() == View.VISIBLE) {
						tv.setVisibility(View.INVISIBLE);
					}
				} else {
					// Slots 1 and 2 map to tires 0 and 1, so a single-tire axle needs at least two
					// tires.
					tire = tires.get(index - 1);
				}
			}

			index++;

			// The hidden outer slots of a single-tire axle leave tire null and are skipped.
			if (tire != null) {
				// A tire counts as bound if its flag is set or it already has a non-empty sensor
				// code.
				if (tire.isBondStatus() || !TextUtils.isEmpty(tire.getSensorCode())) {
					tv.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_axle_bond));
				} else {
					tv.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_axle_unbond));
				}
				tv.setOnClickListener(new SensorBindClickListener(tire, position));
			}
		}
	}


	public void setListener(AxleActionListener listener) {
		this.listener = listener;
	}

	public interface AxleActionListener {
		void onAxleDelete(String axleId, int position);
		void onAxleInfoSaved(String tireMode, String pressure, int position);
		void onSensorBind(String sensorCode, TireListBean axleBean, int position);
	}


	/**
	 * Keeps the tire and row position from bind time, so the sensor dialog's result is reported
	 * against them.
	 */
	private class SensorBindClickListener implements View.OnClickListener {
		private TireListBean tire;
		private int position;

		public SensorBindClickListener(TireListBean tire, int position) {
			this.tire = tire;
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			new VehicleInputSensorDialog.Builder(context)
									.setTitle("绑定传感器")
									.setDefaultValue("")
									.setListener(new VehicleInputSensorDialog.Builder.OnSaveListener() {
										@Override
										public void onSave(String sensorCode) {
											if (listener != null) {
												listener.onSensorBind(sensorCode, tire, position);
											}
										}
									})
									.build()
									.show();
		}
	}


	/**
	 * Only the last index is the add row: with size 4, positions 0 to 2 are axles and position 3
	 * is the button.
	 */
	@Override
	public int getItemViewType(int position) {
		// The last entry is the "add axle" row
		if (position == axles.size() - 1) {
			return TYPE_ADD_BUTTON;
		}
		if (position < axles.size()) {
			return TYPE_BEAM;
		}

		return TYPE_ADD_BUTTON;
	}

	@Override
	public int getItemCount() {
		// The placeholder entry is counted as well, so an empty list shows no rows at all, not
		// even the add button.
		return axles.size();
	}


	public static class ContentItemViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.tv_index)
		TextView tvIndex;
		@BindView(R.id.tv_left_one)
		TextView tvLeftOne;
		@BindView(R.id.tv_left_two)
		TextView tvLeftTwo;
		@BindView(R.id.tv_right_one)
		TextView tvRightOne;
		@BindView(R.id.tv_right_two)
		TextView tvRightTwo;
		@BindView(R.id.img_delete)
		ImageView imgDelete;
		@BindView(R.id.tv_bar)
		TextView tvBar;

		/**
		 * The order left one, left two, right one, right two fixes how bindTireButtons maps a slot
		 * index to a tire index.
		 */
		TextView[] tireViews;

		public ContentItemViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			// Built after ButterKnife.bind, since the four fields are still null before it.
			tireViews = new TextView[] {tvLeftOne, tvLeftTwo, tvRightOne, tvRightTwo};
		}
	}





	public static class AddAxleViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.tv_add_axle)
		TextView tvAddAxle;

		public AddAxleViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
