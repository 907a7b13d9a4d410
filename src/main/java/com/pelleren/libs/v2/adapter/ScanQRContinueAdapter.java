/*
 * Shows one row per ContinueDataModel with its model and serial text and a delete button. The
 * adapter keeps the list by reference, so deleting a row removes it from the caller's list too.
 * addObject swaps in a whole new list. Every change triggers a full notifyDataSetChanged.
 */
package com.pelleren.libs.v2.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelleren.libs.models.survey.ContinueDataModel;
import com.pelleren.libs.v2.R;
import com.pelleren.libs.v2.common.BaseRecyclerViewHolder;

import java.util.ArrayList;

public class ScanQRContinueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private final LayoutInflater mLayoutInflater;
  private Activity activity;
  private ArrayList<ContinueDataModel> continueDataModels;

  public ScanQRContinueAdapter(Activity activity, ArrayList<ContinueDataModel> continueDataModels) {
    this.activity = activity;
    this.continueDataModels = continueDataModels;
    this.mLayoutInflater = LayoutInflater.from(activity);
  }

  /**
   * The list is stored, not copied, and the whole view is rebound.
   */
  public void addObject(ArrayList<ContinueDataModel> continueDataModels) {
    this.continueDataModels = continueDataModels;
    notifyDataSetChanged();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    return new ViewHolder(mLayoutInflater.inflate(R.layout.fragment_survey_continue_row, viewGroup, false), activity);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    ((ViewHolder) viewHolder).onBind(position, continueDataModels.get(position));
  }

  @Override
  public int getItemCount() {
    // A null list shows zero rows instead of failing.
    return continueDataModels == null ? 0 : continueDataModels.size();
  }

  @Override
  public int getItemViewType(int position) {
    // Each position is its own view type, so a holder is only reused for the same position;
    // onCreateViewHolder ignores the type.
    return position;
  }

  class ViewHolder extends BaseRecyclerViewHolder {

    TextView tvModel, tvSerial;
    ImageView btnDelete;

    public ViewHolder(View itemView, Activity activity) {
      super(itemView);
      tvModel = (TextView) itemView.findViewById(R.id.tv_model);
      tvSerial = (TextView) itemView.findViewById(R.id.tv_serial);
      btnDelete = (ImageView) itemView.findViewById(R.id.btn_delete);
      this.activity = activity;
    }

    public void onBind(final int position, ContinueDataModel data) {

      tvModel.setText(data.getModel());
      tvSerial.setText(data.getSerial());
      btnDelete.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The position was captured at bind time; the full refresh rebinds every row so the
          // captured positions stay current. Example: for [X, Y, Z], tapping Y removes index 1,
          // and Z is rebound at position 1.
          continueDataModels.remove(position);
          ScanQRContinueAdapter.this.notifyDataSetChanged();
        }
      });
    }
  }
}
