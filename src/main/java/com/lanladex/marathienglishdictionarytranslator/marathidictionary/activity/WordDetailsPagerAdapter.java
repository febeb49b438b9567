/*
 * Builds one page per word for a swipeable word-detail view. Each page inflates word_meaning and
 * fills in the English word, its meaning text and the favourite icon. Speak, share, copy and
 * favourite taps are passed to methods on the hosting WordMeaningActivity. Pages are added in
 * instantiateItem and removed in destroyItem, and the page view itself serves as the key checked
 * in isViewFromObject. The view fields are overwritten on every instantiateItem call, so after
 * neighbouring pages are built they point at the latest page; each listener captures its own
 * position instead.
 */
package com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.PagerAdapter;

import com.lanladex.marathienglishdictionarytranslator.R;
import com.lanladex.marathienglishdictionarytranslator.marathidictionary.customview.RippleView;

import java.util.ArrayList;

public class WordDetailsPagerAdapter extends PagerAdapter {

    public Context context;
    /**
     * Backs getCount and every page's content; a change to this list needs notifyDataSetChanged
     * before the pager reflects it.
     */
    public ArrayList<GetSetClass> words;

    public TextView wordText, synonymText,secondaryText;
    public View  divider;
    public RelativeLayout speakLayout, favLayout;
    public RippleView shareButton, copyButton;
    public static ImageView  enFav, enUnFav;
    public LayoutInflater inflater;

    //-------------------------------------------------Initialize all variable-------------------------------------------------------------//
    public WordDetailsPagerAdapter(Context context, ArrayList<GetSetClass> words, int type) {
        this.context = context;
        this.words = words;
        // The inflater is fetched once here and reused for every page.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    //---------------------------------Remove the words from the view pager--------------------------//
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root of word_meaning to be a NestedScrollView; any other root type
        // throws when a page is removed.
        container.removeView((NestedScrollView) object);
    }

    @Override
    public int getCount() {
        return words.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.word_meaning, container, false);

        speakLayout = (RelativeLayout) view.findViewById(R.id.rWordSpeak);
        favLayout = (RelativeLayout) view.findViewById(R.id.rWordFav);
        copyButton = (RippleView) view.findViewById(R.id.rWordCopy);
        shareButton = (RippleView) view.findViewById(R.id.rWordShare);
        enFav = (ImageView) view.findViewById(R.id.enFav);
        enUnFav = (ImageView) view.findViewById(R.id.enUnFav);
        LinearLayout layout1 = view.findViewById(R.id.layout1);

        wordText = (TextView) view.findViewById(R.id.txtEngWord);
        synonymText = (TextView) view.findViewById(R.id.txtEngSynonym1);
        divider = view.findViewById(R.id.view1);
        String eng = words.get(position).getEngMeaning();


        // Long words get a smaller font: "translation" has 11 letters and gets size 30, while
        // "dictionary" has 10 and gets 40.
        if (words.get(position).getEngWord().length() >= 11) {
            wordText.setTextSize(30);

        }else {
            wordText.setTextSize(40);
        }

        int fav = words.get(position).getFavourite();

        // A favourite value of 0 shows the outline icon and 1 the filled one; any other value
        // leaves the icon from the layout.
        switch (fav) {
            case 0:
                enUnFav.setImageResource(R.drawable.ic_favourite);

                break;
            case 1:
                enUnFav.setImageResource(R.drawable.ic_favourite_fill);

                break;
        }


        wordText.setText(words.get(position).getEngWord());

        // inLine counts the pieces placed on the current line: it climbs 0, 1, 2, 3 as pieces are
        // appended, then falls back to 1, so it cycles 1, 2, 3 afterwards.
        int inLine = 0;
        StringBuilder mSynom = new StringBuilder();

        String[] meanings = eng.split("");
        //check condition for meaning are small fo 15 then display in one line

        for (int i = 0; i < meanings.length; i++) {
            // The last piece gets a trailing newline unless the counter stands at 1; for three
            // pieces the counter reaches 2, so the newline is added.
            if (i == meanings.length - 1) {
                if (inLine == 3) {
                    mSynom.append("" + meanings[i] + "\n");
                } else if (inLine == 0) {
                    mSynom.append("" + meanings[i] + "\n");
                } else if (inLine == 1) {
                    mSynom.append("" + meanings[i]);
                } else {
                    mSynom.append("" + meanings[i] + "\n");
                }
            } else if (inLine == 3) {

                if (meanings[i].length () >= 15) {
                    mSynom.append("" + meanings[i] + "");
                } else {
                    mSynom.append("" + meanings[i] + "");
                }
                // Reaching three pieces resets the count to 1, so the piece just appended begins
                // the next group.
                inLine = 1;
            } else if (meanings[i].length() < 15) {
                if (inLine == 1) {
                    mSynom.append(meanings[i] + "");
                } else if (inLine == 2) {
                    mSynom.append(meanings[i] + "");
                } else {
                    mSynom.append("" + meanings[i] + "");
                }
                inLine++;

            } else {
                if (inLine == 0) {
                    mSynom.append("" + meanings[i] + "");
                } else if (inLine == 1) {
                    mSynom.append("" + meanings[i] + "");
                } else {
                    mSynom.append(meanings[i] + "");
                }
                inLine++;

            }
        }
        //check condition for is secondary meaning found or not

        if (eng.equalsIgnoreCase("")) {
            // An empty meaning hides the synonym text, the optional secondary text and the
            // divider, instead of showing a blank area.
            synonymText.setVisibility(View.GONE);
            if (secondaryText != null) {
                secondaryText.setVisibility(View.GONE);
            }
            divider.setVisibility(View.GONE);
        } else {
            // Concatenating with "" turns the StringBuilder into a String for setText.
            synonymText.setText(""+mSynom);
        }
        //----------------------------------speaker-----------------------------------

        speakLayout.setOnClickListener(new View.OnClickListener() {
            // The context must be a WordMeaningActivity, or the cast throws when the user taps;
            // position is captured, so each page speaks its own word.
            @Override
            public void onClick(View v) {
                ((WordMeaningActivity) context).EngSpeak(words.get(position).getEngWord());
            }
        });
        //----------------------------------share the word--------------------------------------
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((WordMeaningActivity) context).Share(words.get(position).getEngWord(), words.get(position).getEngMeaning());
            }
        });
        //-----------------------------------copy to clipboard-------------------------------------
        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((WordMeaningActivity) context).Copy(words.get(position).getEngWord(), words.get(position).getEngMeaning());
            }
        });
        //-----------------------------------add to favourites-------------------------------------
        // keep this page's icon; the static field points at the page built last
        final ImageView pageUnFav = enUnFav;
        favLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping always shows the filled icon before passing the word's id, 0 and the
                // word to FavUpdateWord.
                pageUnFav.setImageResource(R.drawable.ic_favourite_fill);
                ((WordMeaningActivity) context).FavUpdateWord(words.get(position).getId(), 0,
                        words.get(position).getEngWord());

            }
        });
        // The same view is added to the container and returned as the page key, which
        // isViewFromObject later compares against.
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Compares by identity, so a page matches only the exact view that instantiateItem
        // returned for it.
        return view == (NestedScrollView) object;

    }


}
