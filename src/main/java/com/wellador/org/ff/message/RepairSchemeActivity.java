/*
 * Shows one repair scheme record from the launching intent and lets the user go on to write a
 * report from it. onCreate runs in a fixed order: inflate the layout, bind views, read the record,
 * set the title bar, then fill the views. fillViews needs both the bound fields and the loaded
 * record, so it must run last. The title bar's right action passes the same record on to
 * MakeRepairReportActivity.
 */
package com.wellador.org.ff.message;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.TitleActivity;
import com.wellador.org.ff.common.view.CommonHintsEditext;
import com.wellador.org.ff.message.bean.RepairSchemeListInfo;

public class RepairSchemeActivity extends TitleActivity {
    /**
     * Null when the intent has no extras or no "RepairScheme" entry; fillViews then leaves every
     * view as the layout defines it.
     */
    RepairSchemeListInfo repairScheme;

    @BindView(R.id.edit_phenomenon)
    CommonHintsEditext editPhenomenon;
    @BindView(R.id.tv_sel)
    TextView tvSel;
    @BindView(R.id.edit_reason)
    CommonHintsEditext editReason;
    @BindView(R.id.edit_measure)
    CommonHintsEditext editMeasure;
    @BindView(R.id.tv_author_content)
    TextView tvAuthor;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_scheme);
        // Must run before fillViews, which writes into these bound view fields.
        ButterKnife.bind(this);
        createStatusLayout();
        initTitleHolder();
        fillViews();

    }

    private void createStatusLayout() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            repairScheme = (RepairSchemeListInfo) bundle.getSerializable("RepairScheme");

        }
    }

    private void initTitleHolder() {
        setTitle(getString(R.string.repair_plan));
        setRightText(getString(R.string.send_a_report));
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        Bundle bundle = new Bundle();
        bundle.putSerializable("RepairScheme", repairScheme);
        navigateWithBundle(MakeRepairReportActivity.class, bundle);
        // Closes this screen, so going back from the report screen skips it.
        finish();
    }

    private void fillViews() {
        if(repairScheme==null){
            return;
        }else {
            editPhenomenon.setTextContent(StringUtils.nullToEmpty(repairScheme.getFaultPhenomenon()));
            // The fault code view is written only when a code exists; otherwise it keeps its
            // layout text.
            if (repairScheme.getFaultCode()!=null) {
                tvSel.setText(StringUtils.nullToEmpty(repairScheme.getFaultCode()));
            }
            editReason.setTextContent(StringUtils.nullToEmpty(repairScheme.getGuessFaultReason()));
            editMeasure.setTextContent(StringUtils.nullToEmpty(repairScheme.getPreMeasures()));
            tvAuthor.setText(StringUtils.nullToEmpty(repairScheme.getAuthorName()));
        }

    }

}
