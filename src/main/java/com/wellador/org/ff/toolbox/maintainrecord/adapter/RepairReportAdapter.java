/*
 * Shows a repair report as a RecyclerView of string maps, with six row kinds: title, basic info,
 * title/value item, people, key/value item and a three-photo strip. Each map's "type" entry is
 * parsed into the view type, and onCreateViewHolder inflates the matching layout. onBindViewHolder
 * dispatches on the holder class to copy map entries into views or, for photos, to start image
 * loads and attach click listeners. Tapping a photo opens DragPhotoActivity with the tapped view's
 * screen bounds and all three URLs. For that path the adapter's context must be an Activity, and
 * the item list must be non-null throughout.
 */
package com.wellador.org.ff.toolbox.maintainrecord.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellador.org.ff.R;
import com.wellador.org.ff.image.ImageLoader;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.activity.DragPhotoActivity;

import java.util.List;
import java.util.Map;

public class RepairReportAdapter extends RecyclerView.Adapter {

    Context context;
    List<Map<String, String>> items;

    /**
     * View-type codes matched against the parsed "type" entry. Codes 2 and 4 both show a pair of
     * strings but use different layouts and holders.
     */
    private final int TITLE = 0;
    private final int BASIC = 1;
    private final int TITLEVALUEITEM = 2;
    private final int PEOPLE = 3;
    private final int KEYVALUEITME = 4;
    private final int IMAGEITEM = 5;

    public RepairReportAdapter(Context context, List<Map<String, String>> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Replaces the list reference and redraws every row, with no per-item change tracking.
     */
    public void setItems(List<Map<String, String>> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        RecyclerView.ViewHolder holder = null;
        // A map whose "type" is "5", for example, parses to IMAGEITEM and gets the three-image
        // layout. Codes outside 0 to 5 match no case.
        switch (type) {
            case TITLE:
                View titleView = LayoutInflater.from(context).inflate(R.layout.layout_item_mainten_report_title, parent, false);
                holder = new RepairTitleHolder(titleView);
                break;
            case BASIC:
                View basicView = LayoutInflater.from(context).inflate(R.layout.layout_item_mainten_report_basic, parent, false);
                holder = new RepairBasicHolder(basicView);
                break;
            case TITLEVALUEITEM:
                View itemView = LayoutInflater.from(context).inflate(R.layout.layout_item_repair_report_items, parent, false);
                holder = new RepairTitleValueHolder(itemView);
                break;
            case PEOPLE:
                View peopleView = LayoutInflater.from(context).inflate(R.layout.layout_item_mainten_report_people, parent, false);
                holder = new RepairPeopleHolder(peopleView);
                break;
            case KEYVALUEITME:
                View tvTypeView = LayoutInflater.from(context).inflate(R.layout.layout_item_repair_report_tv, parent, false);
                holder = new RepairKeyValueHolder(tvTypeView);
                break;
            case IMAGEITEM:
                View imageView = LayoutInflater.from(context).inflate(R.layout.layout_item_repair_report_img, parent, false);
                holder = new RepairImagesHolder(imageView);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding branches test the holder class. Each class comes from exactly one type code, so
        // the order of the instanceof checks does not change the result.
        Map<String, String> item = items.get(position);
        if (holder instanceof RepairTitleHolder) {

            RepairTitleHolder titleHolder = (RepairTitleHolder) holder;
            titleHolder.title.setText(item.get("title"));


        } else if (holder instanceof RepairBasicHolder) {

            RepairBasicHolder basicHolder = (RepairBasicHolder) holder;

            basicHolder.num.setText(item.get("num"));
            basicHolder.time.setText(item.get("time"));
            basicHolder.sendCar.setText(item.get("sendCar"));
            basicHolder.phone.setText(item.get("phone"));
            basicHolder.address.setText(item.get("address"));
            basicHolder.pn.setText(item.get("pn"));
            // The model is read from the key "moder" here, while MaintainReportAdapter reads
            // "modle". The maps for each report must use the spelling that its adapter reads.
            basicHolder.model.setText(item.get("moder"));
            basicHolder.vin.setText(item.get("vin"));
            basicHolder.engineNum.setText(item.get("engineNum"));


        } else if (holder instanceof RepairPeopleHolder) {

            RepairPeopleHolder peopleHolder = (RepairPeopleHolder) holder;

            peopleHolder.technicianName.setText(item.get("technicianName"));
            // The receiver name uses the key "receiveNmae", spelled exactly as here.
            peopleHolder.receiveName.setText(item.get("receiveNmae"));
        } else if (holder instanceof RepairKeyValueHolder) {

            RepairKeyValueHolder keyValueHolder = (RepairKeyValueHolder) holder;

            keyValueHolder.key.setText(item.get("key"));
            keyValueHolder.value.setText(item.get("value"));

        } else if (holder instanceof RepairImagesHolder) {

            // The three slots load imgUrl0 to imgUrl2 in order, with the default photo drawable as
            // placeholder. Each image view then gets its own listener built from the same map, so
            // tapping any of them opens the viewer with all three URLs.
            ImageLoader.getInstance().loadImage(StringUtils.nullToEmpty(item.get("imgUrl0")), R.drawable.the_default_photo_icon,
                    ((RepairImagesHolder) holder).image0, 4);
            ImageLoader.getInstance().loadImage(StringUtils.nullToEmpty(item.get("imgUrl1")), R.drawable.the_default_photo_icon,
                    ((RepairImagesHolder) holder).image1, 4);
            ImageLoader.getInstance().loadImage(StringUtils.nullToEmpty(item.get("imgUrl2")), R.drawable.the_default_photo_icon,
                    ((RepairImagesHolder) holder).image2, 4);

            ((RepairImagesHolder) holder).image0.setOnClickListener(new RepairPhotoClickListener(item));
            ((RepairImagesHolder) holder).image1.setOnClickListener(new RepairPhotoClickListener(item));
            ((RepairImagesHolder) holder).image2.setOnClickListener(new RepairPhotoClickListener(item));


        } else if (holder instanceof RepairTitleValueHolder) {

            // This row uses the "key" entry as its title, so title/value maps carry the same keys
            // as key/value maps.
            RepairTitleValueHolder titleValueHolder = (RepairTitleValueHolder) holder;

            titleValueHolder.title.setText(item.get("key"));
            titleValueHolder.value.setText(item.get("value"));

        }


    }

    @Override
    public int getItemCount() {
        // Reads the size directly, so items must be non-null from construction on.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Throws NumberFormatException if "type" is missing or is not a decimal integer.
        return Integer.parseInt(items.get(position).get("type"));
    }

    class RepairTitleHolder extends RecyclerView.ViewHolder {

        TextView title;

        public RepairTitleHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
        }
    }

    class RepairBasicHolder extends RecyclerView.ViewHolder {

        TextView num;
        TextView time;
        TextView sendCar;
        TextView phone;
        TextView address;
        TextView pn;
        TextView model;
        TextView vin;
        TextView engineNum;

        public RepairBasicHolder(View itemView) {
            super(itemView);

            num = itemView.findViewById(R.id.tv_num_content);
            time = itemView.findViewById(R.id.tv_time_content);
            sendCar = itemView.findViewById(R.id.tv_send_people);
            phone = itemView.findViewById(R.id.tv_phone_num);
            address = itemView.findViewById(R.id.tv_address_content);
            pn = itemView.findViewById(R.id.tv_car_pn);
            model = itemView.findViewById(R.id.tv_model_content);
            vin = itemView.findViewById(R.id.tv_serial_num_content);
            engineNum = itemView.findViewById(R.id.tv_engine_num_content);
        }
    }

    /**
     * Bound to layout_item_repair_report_items, which must contain the ids tv_title and tv_value.
     */
    class RepairTitleValueHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView value;

        public RepairTitleValueHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.tv_title);
            value = itemView.findViewById(R.id.tv_value);
        }
    }

    /**
     * Has the same tv_value id name as RepairTitleValueHolder, but looks it up in a different
     * layout, layout_item_repair_report_tv.
     */
    class RepairKeyValueHolder extends RecyclerView.ViewHolder {

        TextView key;
        TextView value;

        public RepairKeyValueHolder(View itemView) {
            super(itemView);

            key = itemView.findViewById(R.id.tv_key);
            value = itemView.findViewById(R.id.tv_value);
        }
    }

    class RepairPeopleHolder extends RecyclerView.ViewHolder {
        TextView technicianName;
        TextView receiveName;

        public RepairPeopleHolder(View itemView) {
            super(itemView);
            technicianName = itemView.findViewById(R.id.tv_technician_name);
            receiveName = itemView.findViewById(R.id.tv_pick_up_name);
        }
    }

    /**
     * Holds the three photo slots in the order img_0 to img_2, which matches imgUrl0 to imgUrl2.
     */
    class RepairImagesHolder extends RecyclerView.ViewHolder {
        ImageView image0;
        ImageView image1;
        ImageView image2;

        public RepairImagesHolder(View view) {
            super(view);
            image0 = view.findViewById(R.id.img_0);
            image1 = view.findViewById(R.id.img_1);
            image2 = view.findViewById(R.id.img_2);
        }
    }

    // 点击图片后打开大图浏览页
    private class RepairPhotoClickListener implements View.OnClickListener {

        /**
         * The fixed length of three keeps slot indices aligned with the image views. An empty or
         * missing URL leaves its slot null, so a map with only imgUrl1 set yields null, that URL,
         * null.
         */
        private String[] imageUrls = new String[3];

        private Map<String, String> item;

        /**
         * The URL array is filled once, from the map's entries at bind time, when the listener is
         * built.
         */
        public RepairPhotoClickListener(Map<String, String> item) {

            this.item = item;

            if (!TextUtils.isEmpty(item.get("imgUrl0"))) {
                imageUrls[0] = item.get("imgUrl0");
            }
            if (!TextUtils.isEmpty(item.get("imgUrl1"))) {
                imageUrls[1] = item.get("imgUrl1");
            }
            if (!TextUtils.isEmpty(item.get("imgUrl2"))) {
                imageUrls[2] = item.get("imgUrl2");
            }
        }

        @Override
        public void onClick(View view) {
            if (imageUrls == null) {
                return;
            }
            // The adapter's context is used both to start the viewer and, below, cast to Activity,
            // so a non-Activity context fails at that cast.
            Intent intent = new Intent(context, DragPhotoActivity.class);
            int[] location = new int[2];
            // Sends the tapped view's on-screen origin and size. For example, a 200x200 view at
            // screen x 40, y 600 sends left 40, top 600, width 200 and height 200.
            view.getLocationOnScreen(location);
            intent.putExtra("left", location[0]);
            intent.putExtra("top", location[1]);
            intent.putExtra("height", view.getHeight());
            intent.putExtra("width", view.getWidth());
            // All three URLs are sent whichever image was tapped, and the viewer receives no
            // index.
            intent.putExtra("urls", imageUrls);
            // overridePendingTransition(0, 0) right after startActivity suppresses the default
            // window animation for this launch.
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(0, 0);
        }

    }
}
