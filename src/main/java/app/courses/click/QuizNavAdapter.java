/*
 * Supplies a RecyclerView with one numbered button per question in the quiz's question bank. Each
 * row shows a letter-avatar drawable of its 1-based number, drawn in colorPrimary when that
 * question is answered and in greayrefcode_dark otherwise. A tap hands this adapter and the row
 * position to a QuizDrawerClickListener. The item count is read from the question bank on every
 * call, so the list follows the current bank size.
 */
package app.courses.click;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.helpers.AppHelpers;

import com.elranex.android.Model.Courses.quiz.QuizModel;
import com.elranex.android.R;

import drawable.LetterAvatarDrawable;

public class QuizNavAdapter extends RecyclerView.Adapter {

    public QuizModel quizModel;
    public Context context;

    public QuizNavAdapter(Activity activity, QuizModel quizModel) {
        this.context = activity;
        this.quizModel = quizModel;
    }

    @Override
    public int getItemCount() {
        return quizModel.getQuestion_bank().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        QuestionViewHolder holder2 = (QuestionViewHolder)holder;
        LetterAvatarDrawable.NumberIconStep builder =  LetterAvatarDrawable.builder();
        // Labels are position + 1, so position 0 shows "1" and position 9 shows "10". The
        // isAnswered flag of the question at the same position picks which of the two drawables is
        // shown.
        LetterAvatarDrawable  maidName = builder.build(String.valueOf(position+1), context.getResources().getColor(R.color.greayrefcode_dark));

        LetterAvatarDrawable.NumberIconStep builder1 =  LetterAvatarDrawable.builder();
        LetterAvatarDrawable  maidName1 = builder1.build(String.valueOf(position+1), context.getResources().getColor(R.color.colorPrimary));

        if (quizModel.getQuestion_bank().get(position).isAnswered()){
            holder2.counterImage.setImageDrawable(maidName1);
        }else {
            holder2.counterImage.setImageDrawable(maidName);
        }
        // A fresh listener is set on every bind, so a recycled view never keeps the position of
        // the row it showed before.
        holder2.counterImage.setOnClickListener(new QuizDrawerClickListener(this,position));
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewV = null;
        viewV = AppHelpers.inflateLayout(parent,R.layout.quiz_navigation, parent,false);
        return new QuestionViewHolder(viewV);
    }
    public class QuestionViewHolder extends RecyclerView.ViewHolder {
        public ImageView counterImage;
        public QuestionViewHolder(View itemView) {
            super(itemView);
            // The counterIV image is looked up once here, so binding does not have to search the
            // row again.
            counterImage = (ImageView)itemView.findViewById(R.id.counterIV);

        }
    }
}
