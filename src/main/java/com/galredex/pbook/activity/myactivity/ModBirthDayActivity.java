/*
 * Lets the user pick a child's birthday with three wheel pickers and sends it to
 * user/changedata.json. initContentView takes the starting date from the type extra or from today,
 * then builds the year, month and day lists. Each build helper also records the index of the
 * starting value, which is then passed to setData. Picker listeners keep birthYear, birthMonth and
 * birthDay as zero-padded strings and rebuild the day list for the chosen year and month through
 * getDaysInMonth. Confirm posts MSG_SUBMIT_BIRTHDAY, whose handler sends the three strings joined
 * into one eight-character value.
 */
package com.galredex.pbook.activity.myactivity;

import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.BaseActivity;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.tools.CallBackJson;
import com.galredex.pbook.tools.HttpRequest2;
import com.galredex.pbook.tools.UserSession;
import com.galredex.pbook.widget.OSPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的 修改宝贝生日
 * 
 */
public class ModBirthDayActivity extends BaseActivity
{

    private static final int MSG_SUBMIT_BIRTHDAY = 0x01;
    private TextView birthNameView;
    /**
     * Starting date. Only the build helpers read it, to find the initial picker indexes.
     */
    int year;
    int month;
    int day;

    /**
     * Written as a side effect by buildYearOptions, buildMonthOptions and buildDayOptions, so each
     * builder must run before the setData call that reads its index.
     */
    int yearIndex;
    int monthIndex;
    int dayIndex;

    OSPicker yearPicker;
    OSPicker monthPicker;
    OSPicker dayPicker;
    
    private ArrayList<String> yearList;
    private ArrayList<String> monthList;
    ArrayList<String> dayList;
    
    /**
     * The listeners store actual values here: year = position + 1970 and month = position + 1.
     * getDaysInMonth takes a year and a 1-based month.
     */
    int yearPosition;
    int monthPosition;
    
    private TextView confirmView;
    private TextView cancelView;
    LoginBackVo loginInfo;
    
    /**
     * Zero-padded parts of the birthday sent on confirm, joined in year, month, day order.
     */
    String birthYear = "";
    String birthMonth = "";
    String birthDay = "";

    @Override
    public void initContentView()
    {
        setContentView(R.layout.activity_mod_birthday);

        setHeaderTitle("宝贝生日");
        showHeaderLeft();

        loginInfo = UserSession.getLoginInfo();
        String type = getIntent().getStringExtra("type");

        Calendar cal = Calendar.getInstance();

        birthNameView = (TextView) findViewById(R.id.birth_name);
        
        if(type!=null)
        {
            // For values longer than eight characters, the year is taken from 0–4 and the month
            // from 5–7, skipping one separator after each. The day runs from index 8 up to, but
            // not including, the last character.
            if(type.length()>8)
            {
                year = Integer.parseInt(type.substring(0,4));
                month= Integer.parseInt(type.substring(5,7));
                day = Integer.parseInt(type.substring(8,type.length()-1));
                
                birthNameView.setText(type);
            }else
            {
                // Shorter values are read as compact yyyyMMdd digits, split at indexes 4 and 6. A
                // value shorter than that, or one that is not numeric, makes substring or parseInt
                // throw.
                year = Integer.parseInt(type.substring(0,4));
                month= Integer.parseInt(type.substring(4,6));
                day = Integer.parseInt(type.substring(6,type.length()));
                
                birthNameView.setText(type);
            }
        }else
        {
            // Calendar.MONTH is 0-based, hence the + 1 to match the 1-based month list.
            year = cal.get(Calendar.YEAR);
            month = cal.get(Calendar.MONTH) + 1;
            day = cal.get(Calendar.DATE);
        }
        

        yearPicker = (OSPicker) findViewById(R.id.os_year);
        monthPicker = (OSPicker) findViewById(R.id.os_month);
        dayPicker = (OSPicker) findViewById(R.id.os_day);
        
        confirmView = (TextView)findViewById(R.id.tv_confirm);
        cancelView = (TextView)findViewById(R.id.tv_cancle);
        
        yearList = new ArrayList<String>();
        // The size is currentYear − 1969, so the years run from 1970 through the current year
        // inclusive. A starting year outside that range matches no entry, and yearIndex stays 0.
        java.util.Collections.addAll(yearList, buildYearOptions(1970,(cal.get(Calendar.YEAR)-1970+1)));
        yearPicker.setData(yearList, yearIndex);
        yearPicker.setVisibleNums(7);

        monthList = new ArrayList<String>();
        java.util.Collections.addAll(monthList, buildMonthOptions(12));
        monthPicker.setData(monthList, monthIndex);
        monthPicker.setVisibleNums(7);

        yearPosition =yearPicker.getCurrentItem();
        monthPosition = monthPicker.getCurrentItem();
        
        dayList = new ArrayList<String>();
        java.util.Collections.addAll(dayList, buildDayOptions(getDaysInMonth(yearPosition,monthPosition)));
        dayPicker.setData(dayList, dayIndex);
        dayPicker.setVisibleNums(7);
        
        birthYear = ""+yearPicker.getCurrentItem();
        birthMonth = monthPicker.getCurrentItem()>=10?(""+monthPicker.getCurrentItem()):("0"+monthPicker.getCurrentItem());
        birthDay = dayPicker.getCurrentItem()>=10?(""+dayPicker.getCurrentItem()):("0"+dayPicker.getCurrentItem());
        
        yearPicker.setSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // The year list starts at 1970, so position plus 1970 is the chosen year.
                yearPosition = position+1970;
                
                birthYear = yearPosition+"";
                
                dayList = new ArrayList<String>();
                java.util.Collections.addAll(dayList, buildDayOptions(getDaysInMonth(yearPosition,monthPosition)));
                dayPicker.setData(dayList, dayIndex);
                // The day list is rebuilt because the month length can change; for example,
                // choosing February in a leap year gives 29 entries.
                dayPicker.setVisibleNums(5);
                // setData keeps the day inside the new list; the sent day follows the picker.
                birthDay = dayPicker.getCurrentItem()>=10?(""+dayPicker.getCurrentItem()):("0"+dayPicker.getCurrentItem());
                onDateReset();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
                
            }
        });
        monthPicker.setSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                monthPosition = position+1;
                
                // position is 0-based: position 8 is month 9 and becomes "09", while position 9 is
                // month 10 and stays "10".
                if(position>=9)
                {
                    birthMonth = (position+1)+"";
                }else
                {
                    birthMonth = "0"+(position+1);
                }
                
                dayList = new ArrayList<String>();
                java.util.Collections.addAll(dayList, buildDayOptions(getDaysInMonth(yearPosition,monthPosition)));
                dayPicker.setData(dayList, dayIndex);
                dayPicker.setVisibleNums(5);
                // setData keeps the day inside the new list; the sent day follows the picker.
                birthDay = dayPicker.getCurrentItem()>=10?(""+dayPicker.getCurrentItem()):("0"+dayPicker.getCurrentItem());
                onDateReset();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
                
            }
        });
        dayPicker.setSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                if(position>=9)
                {
                    birthDay = (position+1)+"";
                }else
                {
                    birthDay = "0"+(position+1);
                }
             
                onDateReset();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
                
            }
        });
        
        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    private String[] buildYearOptions(int begin, int size)
    {

        String[] list = new String[size];
        for (int i = 0; i < size; i++)
        {
            list[i] = (begin + i) + "";

            if (list[i].equals(year + ""))
            {
                yearIndex = i;
            }
        }

        return list;
    }

    /**
     * Empty hook, run after every picker change.
     */
    public void onDateReset()
    {
        
    }

    private String[] buildMonthOptions(int size)
    {
        String[] list = new String[size];
        for (int i = 0; i < size; i++)
        {
            list[i] = (i + 1) + "";

            if (list[i].equals(month + ""))
            {
                monthIndex = i;
            }
        }
        return list;
    }

    private String[] buildDayOptions(int size)
    {
        String[] list = new String[size];
        for (int i = 0; i < size; i++)
        {
            list[i] = (i + 1) + "";

            // If the starting day exceeds size, for example 31 in a 30-day month, no entry matches
            // and dayIndex keeps its earlier value.
            if (list[i].equals(day + ""))
            {
                dayIndex = i;
            }
        }
        return list;
    }

    // month is 1-based
    final int getDaysInMonth(int year, int month)
    {

        // A year is leap if it is divisible by 4 but not by 100, or if it is divisible by 400. So
        // a year divisible by 100 but not by 400 gets 28 days in February.
        boolean isLeap = (((year % 4) == 0) && ((year % 100) != 0)) || ((year % 400) == 0);

        switch (month)
        {
        case 1:
        case 3:
        case 5:
        case 7:
        case 8:
        case 10:
        case 12:
            return (31);
        case 2:
            if (isLeap)
            {
                return (29);
            }
            else
            {
                return (28);
            }
        // Covers months 4, 6, 9 and 11, and also any value outside 1–12.
        default:
            return (30);
        }
    }

    @Override
    public void handleMessage(Message msg)
    {

        switch (msg.what)
        {
        case MSG_SUBMIT_BIRTHDAY:
            JSONObject jsonObject = new JSONObject();
            try
            {
                jsonObject.put("customer_phone", loginInfo!=null?loginInfo.getCustomer_phone():"15300000000");
                jsonObject.put("customer_id",loginInfo!=null?loginInfo.getCustomer_id():"2");
                // Joining the year, month and day strings gives the same eight-digit yyyyMMdd
                // shape that the short branch of the parser in initContentView accepts.
                jsonObject.put("customer_birthday",birthYear+birthMonth+birthDay);
                jsonObject.put("version", AppInfo.getVersion());
                jsonObject.put("os_type", AppInfo.osType);
                
                Log.d("pbook_debug", jsonObject.toString()+"++++jsonObject.toString()");
                
                HttpRequest2.post("user/changedata.json", jsonObject.toString(), new CallBackJson() {
                    @Override
                    public void onResponse(int resultCode, String resultJson)
                    {
                        // Only success is reported; other result codes produce no message.
                        if (resultCode == RESULT_SUCCESS)
                        {
                            showToast("请求成功");
                        }
                    }
                }, null, 10000);

                dismissWaitDialog();

            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onViewClick(int id)
    {
        super.onViewClick(id);
        // Only confirm is handled here; a click on the cancel view gets just the base class
        // handling called above.
        switch (id)
        {
        case R.id.tv_confirm:
            sendMessageWhat(MSG_SUBMIT_BIRTHDAY);
            break;
        default:
            break;
        }
    }

}
