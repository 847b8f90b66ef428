package com.galredex.pbook.bean.dbbean;

import com.galredex.pbook.bean.home.homeadvert.EntityBase;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Unique;

import java.io.File;

import app.util2.StringUtil;

/**
 * 我 的 课 程 > 课程详情 > 资源目录
 *
 */
@Table(name = "CourseResCacheBean")//创建数据库的名称
public class CourseResCacheBean extends EntityBase {

    public String coursename;//课程名(必有)
    public String periodname;//课时（周次）名(必有)
    public String name;//资源名(必有)
    /**
     * resname is the unique column, so two resources with the same file name share one row.
     */
    @Unique
    public String resname;//文件名(必有)(唯一)
    public String url;//远程url(必有)
    public String resrootpath;//文件存储根路径(最终路径=resrootpath + 分隔符 + resname)(必有)
    @Column(column = "resize", defaultValue = "-1")//列的名称已经默认值（默认值必须加，默认值错了就执行不下去）
    public String resize;//文件大小(判断文件 大小问题)(必有)（有可能"" ,有可能字串）

    public String courseid;
    public String periodid;
    public String type;
    public String restype;
    public String lessonid;
    public String modelid;
    public String stepid;
    public String createdate;
    public String catalogdate;

    /**
     * 判断当前资源是否已经下载
     *
     * @return
     */
    public boolean isCached(){
        // Emptiness is checked before parsing; the default "-1", "0" or non-numeric text fails the
        // positive-size test, so rows with no size never count as cached.
        if(StringUtil.isNotEmpty(resize) && parseSize(resize)>0 && StringUtil.isNotEmpty(resrootpath) && StringUtil.isNotEmpty(resname)){
            File mfile = new File(resrootpath + File.separator + resname);
            // Cached only on an exact length match: a 900-byte file against resize "1000" returns
            // false.
            if(mfile.exists() && mfile.length()==parseSize(resize)){
                return true;
            }
        }
        return false;
    }

    private static int parseSize(String size){
        try {
            return Integer.parseInt(size);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
