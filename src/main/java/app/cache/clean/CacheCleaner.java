/*
 * Keeps two cache directories within a file-count limit and a byte limit by deleting files from
 * the end of their listings. trimAllCaches applies fixed limits to each directory in turn, and
 * cleanCacheSafely wraps that so no exception escapes. trimCacheDir first removes surplus files by
 * count, then measures the directory again and keeps deleting until the total size is below the
 * byte limit.
 */
package app.cache.clean;

import java.io.File;
import java.util.List;

import app.user.CacheUtils;
import app.user.AppPaths;

import app.util2.CommonUtils;

/**
 * 清除缓存,移除缓存文件
 */
public class CacheCleaner {
    
    // 清理缓存文件
    public void cleanCacheSafely() {
        try {
            
            trimAllCaches();
            
        } catch (Exception e) {
            // Any failure is only logged, and a failure while trimming the first directory means
            // the second one is not trimmed.
            CommonUtils.logException(e);
        }
    }
    
    // 裁剪(清理)缓存文件
    public final void trimCacheDir(String path,int maxFileNum,int maxCapacity){
        
        int curFileNum=CacheUtils.getFileCount(path);
        long curCapacity = CacheUtils.getTotalSize(path);
        
        if(curFileNum>maxFileNum || curCapacity>maxCapacity){
            
            List<File>files = CacheUtils.listFiles(path);// 文件缓存
            
            if(curFileNum>maxFileNum){ 
                // k is the number of files over the limit. With 230 listed files and a limit of
                // 200, k=30, and list indices 229 down to 200 are deleted.
                int k=curFileNum-maxFileNum;
                for(int i=files.size()-1;i>=files.size()-k;i--){ // 必须是files.size()!!,避免越界
                    File file=files.get(i);
                    file.delete();
                    CommonUtils.logVerbose("GXT","A要删除文件 "+file.getName());
                }
            }
            
            // 进一步确认是否已满足条件
            curCapacity = CacheUtils.getTotalSize(path);
            // The size is read again after the count pass, since removing files may already have
            // brought it under the byte limit.
            if(curCapacity>maxCapacity){ 
                List<File>files2 = CacheUtils.listFiles(path); // 文件重新初始化一遍
                boolean okDone=false;
                for(int i=files2.size()-1;i>=0 && okDone==false;i--){
                    File file=files2.get(i);
                    file.delete();
                    // The size is read again after every deletion, and the loop stops once it is
                    // strictly below maxCapacity or the list runs out.
                    if(CacheUtils.getTotalSize(path)<maxCapacity){
                        okDone=true;
                    }
                }
            }
        }
    }
    
    // 裁剪所有缓存文件
    public final void trimAllCaches(){
        // 150*1024*1024 is 157,286,400 bytes, which fits the int parameter.
        this.trimCacheDir(AppPaths.smallCacheDir,200,150*1024*1024);
        this.trimCacheDir(AppPaths.largeCacheDir,200,200*1024*1024);
    }
}
