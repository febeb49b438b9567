/*
 * Supplies the pages of a ViewPager of word-of-the-day cards, one per WordOfDay in the list. For
 * each position, instantiateItem inflates a card and fills it with the capitalised English word, a
 * shortened date and the synonyms, then picks a gradient by position. It wires clicks that speak
 * or favourite the word through StartAppActivity, or open the full word list or the meaning
 * screen. Every instantiateItem call overwrites the shared view fields, so those fields, and
 * HideAll and SeeAll that use them, refer to the most recently built page and stay null until the
 * first page is built.
 */
package com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.lanladex.marathienglishdictionarytranslator.R;
import com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity.model.WordOfDay;
import com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity.utils.Utils;

import java.util.ArrayList;

public class WordOfTheDayAdapter extends PagerAdapter {

    public Context context;
    public LayoutInflater inflater;
    public ArrayList<WordOfDay> words;
    public RelativeLayout relative1Layout,relative2Layout;
    public LinearLayout cardLayout,contentLayout;
    public RelativeLayout wordFavLayout,wordSpeakLayout,seeFavLayout,speakLayout;
    public TextView wordOfDay,wordDate,engWord,engSynonyms,seeAllWord,allSeeText;
    public ImageView favIcon;
    public Typeface boldFont,regularFont;

    /**
     * Ten card backgrounds, indexed directly by page position 0 to 9.
     */
    public int[] gradients = new int[]{R.drawable.gradient_drawable1,R.drawable.gradient_drawable2,R.drawable.gradient_drawable3,R.drawable.gradient_drawable4,R.drawable.gradient_drawable5,R.drawable.gradient_drawable6,R.drawable.gradient_drawable7,R.drawable.gradient_drawable8,R.drawable.gradient_drawable9,R.drawable.gradient_drawable10};
    /**
     * The context is kept for assets, for starting activities and for the StartAppActivity casts
     * in the click handlers, so it must be that activity for the speak and favourite clicks to
     * work.
     */
    public WordOfTheDayAdapter(Context context, ArrayList<WordOfDay> words){
        this.context = context;
        this.words = words;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Undoes SeeAll's visibility changes: the see-all text is hidden and the word content and its
     * action layouts are shown again.
     */
    public void HideAll(){
        allSeeText.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        relative1Layout.setVisibility(View.VISIBLE);
        relative2Layout.setVisibility(View.VISIBLE);
        seeFavLayout.setVisibility(View.VISIBLE);
        wordSpeakLayout.setVisibility(View.VISIBLE);
        wordFavLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Swaps the card to a see-all state: the content and action layouts are hidden and only the
     * see-all text remains.
     */
    public void SeeAll(){
        // Fades from invisible to opaque over 1000 ms, then reverses and repeats without end, so
        // the text pulses while shown.
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(1000);
        anim.setStartOffset(10);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        allSeeText.startAnimation(anim);
        allSeeText.setVisibility(View.VISIBLE);

        contentLayout.setVisibility(View.GONE);
        relative1Layout.setVisibility(View.GONE);
        relative2Layout.setVisibility(View.GONE);
        seeFavLayout.setVisibility(View.GONE);
        wordSpeakLayout.setVisibility(View.GONE);
        wordFavLayout.setVisibility(View.GONE);
    }
    @Override
    public int getCount() {
        return words.size();
    }

    /**
     * instantiateItem returns the inflated root itself as the page key, so identity comparison
     * matches a page to its view; the cast needs that root to be a RelativeLayout.
     */
    @Override
    public boolean isViewFromObject(View v, @NonNull Object obj) {
        return v == ((RelativeLayout) obj);
    }

    /**
     * Builds and binds one card; the handlers capture position and read words at click time, so
     * they see the list as it is then.
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View view = inflater.inflate(R.layout.all_wordoftheday_list_view,container,false);

        cardLayout = (LinearLayout)view.findViewById(R.id.linearLayout);
        contentLayout =(LinearLayout)view.findViewById(R.id.layout);
        wordOfDay = (TextView)view.findViewById(R.id.txtWordOfDay);
        wordDate = (TextView) view.findViewById(R.id.txtWordDate);
        engWord = (TextView)view.findViewById(R.id.txtEngWord);
        engSynonyms = (TextView)view.findViewById(R.id.txtEngsynonyms);
        seeAllWord= (TextView)view.findViewById(R.id.txtSeeAll);
        allSeeText=view.findViewById(R.id.txtAllSee);
        wordFavLayout = (RelativeLayout)view.findViewById(R.id.wordFav);
        wordSpeakLayout=(RelativeLayout)view.findViewById(R.id.wordSpeak);
        seeFavLayout=(RelativeLayout)view.findViewById(R.id.seeFav);
        speakLayout=(RelativeLayout)view.findViewById(R.id.speak);
        relative1Layout=view.findViewById(R.id.relative1);
        relative2Layout=view.findViewById(R.id.relative2);
        favIcon=(ImageView)view.findViewById(R.id.ivFav);

        // Scales the card from a 1080x1920 reference size, for example 1029*720/1080 = 686 px wide
        // on a 720 px screen and 636*1280/1920 = 424 px high on a 1280 px screen.
        RelativeLayout.LayoutParams params= new RelativeLayout.LayoutParams((1029 * Utils.getScreenWidth()) / 1080, (636 * Utils.getScreenHeight()) / 1920);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        cardLayout.setLayoutParams(params);

        // set font style
        regularFont=Typeface.createFromAsset(context.getAssets(),"translatefont/Effra.ttf");
        boldFont=Typeface.createFromAsset(context.getAssets(),"translatefont/Effra Bold.ttf");
        seeAllWord.setTypeface(regularFont);
        engWord.setTypeface(boldFont);

       // set Alpha
        wordOfDay.setAlpha(0.5f);
        wordDate.setAlpha(0.5f);
        seeAllWord.setAlpha(0.5f);
        engSynonyms.setAlpha(0.80f);


        // Capitalises only the first letter and lowercases the rest, so "hELLO" becomes "Hello";
        // an empty English word would make substring(0,1) throw.
        String wordE = words.get(position).getEnglish().toString();
        String wordEng = wordE.substring(0,1).toUpperCase() + wordE.substring(1).toLowerCase();

        // The date string must hold a comma, with a slash-separated part of at least three fields
        // before it.
        String date[]=words.get(position).getDate().split(",");
        String [] date1=date[0].split("/");

        // For a date shaped "AA/BB/CCDD,EFGH" this shows "AA/BB/DD, EFG": the year keeps its
        // characters 2 and 3, and only the first three characters after the comma are kept, so a
        // shorter year or suffix throws.
        wordDate.setText(date1[0]+"/"+date1[1]+"/"+date1[2].substring(2,4)+", "+date[1].substring(0,3));
        engWord.setText(wordEng);
        // getSynonyms must not be null, since equalsIgnoreCase is called on it.
        if(words.get(position).getSynonyms().equalsIgnoreCase(""))
        {
            engSynonyms.setText("");
        }else {
            engSynonyms.setText(words.get(position).getSynonyms());
        }
        speakLayout.setAlpha(0.54f);

        // Positions 10 and above match no branch and keep the background the layout gives the
        // card; every branch makes the speak area transparent with alpha 00.
        if(position == 0){
            cardLayout.setBackgroundResource(gradients[0]);
            speakLayout.setBackgroundColor(Color.parseColor("#00000000"));
        }else if(position == 1){
            cardLayout.setBackgroundResource(gradients[1]);
            speakLayout.setBackgroundColor(Color.parseColor("#00000000"));
        }else if(position == 2){
            cardLayout.setBackgroundResource(gradients[2]);
            speakLayout.setBackgroundColor(Color.parseColor("#00000000"));
        }else if(position == 3){
            cardLayout.setBackgroundResource(gradients[3]);
            speakLayout.setBackgroundColor(Color.parseColor("#00000000"));
        }else if(position == 4){
            cardLayout.setBackgroundResource(gradients[4]);
            speakLayout.setBackgroundColor(Color.parseColor("#00000000"));
        }else if(position == 5){
            cardLayout.setBackgroundResource(gradients[5]);
            speakLayout.setBackgroundColor(Color.parseColor("#00000000"));
        }else if(position == 6){
            cardLayout.setBackgroundResource(gradients[6]);
            speakLayout.setBackgroundColor(Color.parseColor("#00000000"));
        }else if(position == 7){
            cardLayout.setBackgroundResource(gradients[7]);
            speakLayout.setBackgroundColor(Color.parseColor("#00000000"));
        }else if(position == 8){
            cardLayout.setBackgroundResource(gradients[8]);
            speakLayout.setBackgroundColor(Color.parseColor("#00000000"));
        }else if(position == 9){
            cardLayout.setBackgroundResource(gradients[9]);
            speakLayout.setBackgroundColor(Color.parseColor("#00000000"));
        }


        // A fav value of 0 shows the empty icon and any other value shows the filled one.
        if (words.get(position).getFav()==0){
            favIcon.setImageResource(R.drawable.wordunfav);
        }else {
            favIcon.setImageResource(R.drawable.wordfav);
        }
        // Asks StartAppActivity to speak the English word of this page.
        speakLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((StartAppActivity)context).SpeakWord(words.get(position).getEnglish());
            }
        });

        // keep this page's icon; the field points at the most recently instantiated page
        final ImageView pageFavIcon = favIcon;
        wordFavLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The click only ever sets the filled icon; the stored fav value and the favourite
                // itself are handed to StartAppActivity with the word id and page position.
                pageFavIcon.setImageResource(R.drawable.wordfav);

                ((StartAppActivity)context).FavouriteWord(words.get(position).getWordId(),position);
            }
        });
        // This layout and the see-all text both open the full word-of-the-day list.
        seeFavLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,AllWordOfTheDayActivityFB.class);
                context.startActivity(intent);
            }
        });
        allSeeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,AllWordOfTheDayActivityFB.class);
                context.startActivity(intent);
            }
        });
        // Tapping the card body opens the meaning screen with the word id, English word and
        // synonyms as extras.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sets the shared Utils.go value before the meaning screen starts.
                Utils.go = 4;
                int id=words.get(position).getWordId();
                String word=words.get(position).getEnglish();
                String synonyms=words.get(position).getSynonyms();
                Intent intent=new Intent(context, WordMeaningActivity.class);
                intent.putExtra("MEAN_ID",id);
                intent.putExtra("MEAN_WORD", word);
                intent.putExtra("MEANING_WORD", synonyms);
                context.startActivity(intent);
            }
        });
        if (position < 11){
            container.addView(view);
            return view;
        }else{
            return null;
        }
    }

    /**
     * Removes the page view that instantiateItem added, so the pager can drop pages it no longer
     * keeps.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((RelativeLayout) object);
    }

}
