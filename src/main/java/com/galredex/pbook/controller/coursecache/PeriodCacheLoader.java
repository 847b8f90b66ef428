/*
 * Caches the downloadable resources of one course period at a time, driven by network and download
 * callbacks. startPeriod either reuses a period's stored status or fetches its step list;
 * fetchNextStep then requests each step's models one by one, and collectModelResources with
 * queueResource turns model URLs into database rows and a pending list. Once every step has been
 * visited, the period status is saved and the pending list is downloaded in order, each download
 * callback starting the next, until finishPeriod stores the cache size and notifies the listener.
 * A downloading flag, a cancelled flag and a generation counter are shared by all these steps, so
 * replies from an older request are dropped and a second period is refused while one runs.
 */
package com.galredex.pbook.controller.coursecache;

import app.analytics.CourseResCacheDao;
import app.analytics.PeriodResStatusDao;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.course.Ans4Steplist;
import com.galredex.pbook.bean.course.Ans4Stepmodel;
import com.galredex.pbook.bean.course.Ask4Steplist;
import com.galredex.pbook.bean.course.Ask4Stepmodel;
import com.galredex.pbook.bean.course.Periodlistinfo;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.bean.course.Stepmodelinfo;
import com.galredex.pbook.bean.dbbean.CourseResCacheBean;
import com.galredex.pbook.bean.dbbean.PeriodResStatusBean;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.util.IGxtConstants;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.config.AppConfig;
import app.course.download.ResourceTypes;
import app.net2.CallResultAdapter;
import app.net2.RequestHelper;
import app.user.AppPaths;
import app.user.CacheUtils;
import app.user.Encryptor;
import app.user.GxtCacheHelper;
import app.util2.ApiEndpoints;
import app.util2.CommonUtils;
import app.util2.DeviceUtils;
import app.util2.StringUtil;

/**
 * One instance works on a single period at a time; startPeriod resets the per-period fields, and
 * stepIndex and resourceIndex are advanced only by the callback chains over the lists built for
 * the current period.
 */
@SuppressWarnings("unused")
public class PeriodCacheLoader implements CourseResDownloader.DownloadListener, IGxtConstants {
	/**
	 * Set by startPeriod and cleared by finishPeriod, a failure callback or cancel; startPeriod
	 * refuses a new period while it is true.
	 */
	public boolean downloading;
	public boolean cancelled;// 标示当前是否取消
	private int generation;// 每次取消后递增，旧请求的回调据此忽略
	public Periodlistinfo period;
	/**
	 * Position in steplistResult's step list; fetchNextStep and collectModelResources both read
	 * it, so it advances only after a step's models have been collected.
	 */
	public int stepIndex = 0;
	public LoginBackVo loginVo;
	public Ask4Stepmodel stepModelRequest;
	public Ans4Stepmodel stepModelResult;
	public Ask4Steplist steplistRequest;
	public Ans4Steplist steplistResult;
	public String logTag = "PeriodResourceDoer";

	public PeriodListener listener;
	public CourseResCacheDao cacheDao;
	public PeriodResStatusDao periodStatusDao;
	public CourseResDownloader downloader;
	/**
	 * Resources still to download, in the order downloads run; the download callbacks use
	 * resourceIndex to pick the next one.
	 */
	public List<CourseResCacheBean> pendingResources;//资源数据库信息
	/**
	 * Database rows already present for this period's models, kept so verifyCache can tell live
	 * rows from stale ones.
	 */
	public List<CourseResCacheBean> cachedResources;

	/**
	 * Index into pendingResources of the current download; -1 before any download has begun.
	 */
	public int resourceIndex = -1;
	public String catalogLogTag = "catalog";
	/**
	 * Holds only "mp4"; URLs matched against this list by ResourceTypes.endsWithAny are the ones
	 * isDownloadable and hasSupportedResource exclude from downloading.
	 */
	public List<String> supportedTypes;
	/**
	 * Turns each resource URL into its local file name in queueResource.
	 */
	public Encryptor fileNamer = new Encryptor();

	public PeriodCacheLoader(PeriodListener listener) {
		this.cancelled = false;
		this.downloading = false;
		this.resourceIndex = -1;

		this.listener = listener;
		this.cacheDao = new CourseResCacheDao();
		this.cachedResources = new ArrayList<CourseResCacheBean>();
		this.pendingResources = new ArrayList<CourseResCacheBean>();

		this.periodStatusDao = new PeriodResStatusDao();
		this.supportedTypes = new ArrayList<String>();
		this.supportedTypes.add("mp4");

		// This object is the downloader's listener, so every finished download comes back through
		// onDownloadSucceeded or onDownloadFailed.
		this.downloader = new CourseResDownloader(this);
		this.downloading = false;
	}

	@Override
	public void onDownloadFailed(CourseResCacheBean resource, int id) {
		// A failed resource is skipped, not retried: nothing is saved for it here, and the chain
		// moves on to the next index.
		resourceIndex = id + 1;
		if (resourceIndex < pendingResources.size()) {
			// Checked only when more work remains, so a cancel during the last download still ends
			// in finishPeriod.
			if (cancelled) {
				CommonUtils.logVerbose(logTag, "load 停止下载 ");
				this.downloading = false;
				return;
			}
			downloader.startDownload(pendingResources.get(resourceIndex), resourceIndex);
		} else {
			finishPeriod();
		}
	}

	@Override
	public void onDownloadSucceeded(CourseResCacheBean resource, int id) {
		// update and save the current resource
		File localFile = new File(resource.resrootpath + File.separator + resource.resname);
		// The size comes from the file on disk, replacing the -1 that queueResource stored; the
		// path uses the same resrootpath and resname chosen there.
		resource.resize = String.valueOf(localFile.length());
		resource.createdate = StringUtil.formatDate(new Date());
		cacheDao.save(resource);

		resourceIndex = id + 1;
		// The listener hears of each saved resource before the next download is started.
		listener.onResourceSaved(resource);

		if (resourceIndex < pendingResources.size()) {
			if (cancelled) {
				CommonUtils.logVerbose(logTag, "load 停止下载 ");
				this.downloading = false;
				return;
			}
			// continue to download the next resource
			downloader.startDownload(pendingResources.get(resourceIndex), resourceIndex);
		} else {
			finishPeriod();
		}
	}

	// 看看数据库是否有需要删除的文件
	public final void verifyCache() {
		String periodId = period.getPeriod_id();
		List<CourseResCacheBean> unusedResources = cacheDao.getByPeriodId(periodId);
		// Returns early only when both the database rows and cachedResources are empty.
		if ((unusedResources == null || unusedResources.size() == 0) && cachedResources.size() == 0) {
			return;
		}

		// A row counts as live if its model id appears in cachedResources or pendingResources;
		// rows matching neither are only logged, and nothing is deleted here.
		for (CourseResCacheBean unusedR : unusedResources) {
			boolean found = false;
			for (CourseResCacheBean cachedR : cachedResources) {
				if (cachedR.modelid.equals(unusedR.modelid)) {
					found = true;
					break;
				}
			}

			for (CourseResCacheBean cachedR : pendingResources) {
				if (cachedR.modelid.equals(unusedR.modelid)) {
					found = true;
					break;
				}
			}
			if (!found) {
				CommonUtils.logVerbose("GXT", "发现无效的缓存数据 " + unusedR.modelid);
			}
		}
	}

	// 删除数据库文件和本地文件
	public final void deleteResource(CourseResCacheBean unusedR) {
		// The database row goes first; the file is removed only when the size and every path part
		// are present, since the path is rebuilt from courseid, periodid, stepid and resname.
		cacheDao.deleteByUrl(unusedR);

		if (StringUtil.isNotEmpty(unusedR.resrootpath) && StringUtil.isNotEmpty(unusedR.resize)
				&& StringUtil.isNotEmpty(unusedR.courseid) && StringUtil.isNotEmpty(unusedR.periodid)
				&& StringUtil.isNotEmpty(unusedR.stepid) && StringUtil.isNotEmpty(unusedR.resname)) {

			CacheUtils.deleteFile(AppPaths.courseCacheDir + unusedR.courseid
					+ File.separator + unusedR.periodid + File.separator + unusedR.stepid
					+ File.separator + unusedR.resname);
		}
	}

	public final void finishPeriod() {
		// updateCacheSize reads the period's status row; on every path in this class that reaches
		// here, that row was found by startPeriod or saved by updatePeriodStatus first.
		updateCacheSize();
		this.downloading = false;
		listener.onPeriodComplete(period);
	}

	public final void collectModelResources(List<Stepmodelinfo> modelInfoList,String stepid) {
		Stepinfo sinfo=steplistResult.getRlt_data().get(stepIndex);
		for(Stepmodelinfo modelinfo:modelInfoList){
			CommonUtils.logWarning(logTag, "开始拉取period中第["+stepIndex+"]个step中第0"+"model的资源... id["+modelinfo.getModel_id()+"]");
			CourseResCacheBean originBean = new CourseResCacheBean();
			originBean.modelid = modelinfo.getModel_id();
			// catalog the resources for this model id and
			// check if it's already cached
			List<CourseResCacheBean> alreadyCachedResources = cacheDao.getByModelId(modelinfo.getModel_id());
			// A model that already has rows reuses them instead of building new ones.
			if (alreadyCachedResources != null && alreadyCachedResources.size() > 0) {
				for (CourseResCacheBean cachedResource : alreadyCachedResources) {
					// The check looks at the model's current URLs, not at the stored row, so one
					// result applies to every row of the model: if any URL is an excluded type,
					// all its rows are deleted.
					if(hasSupportedResource(modelinfo)){
						this.cachedResources.add(cachedResource);

						// Kept rows are also queued when the DAO reports that their file must be
						// fetched again.
						if (CourseResCacheDao.needsRedownload(cachedResource)) {
							this.pendingResources.add(cachedResource);
						}
					}else{
						CommonUtils.logVerbose("GXT", "发现类型无效的缓存数据 " + cachedResource.modelid);
						deleteResource(cachedResource);
					}
				}
			} else {
				// On first sight of a model, each of its four URL fields may add one pending row,
				// in the order audio, picture, resources, url.
				queueResource(modelinfo, modelinfo.getModel_audio(),stepid);
				queueResource(modelinfo, modelinfo.getModel_pic(),stepid);
				queueResource(modelinfo, modelinfo.getModel_resources(),stepid);
				queueResource(modelinfo, modelinfo.getModel_url(),stepid);
			}
		}

	}

	public final void queueResource(Stepmodelinfo modelinfo, String resourceURL,String stepid) {
		// Empty fields add nothing, so a model with no URLs produces no rows.
		if (StringUtil.isEmpty(resourceURL)) {
			return;
		}
		//判断资源类型，需要下载的类型(音频，图片)，不需要下载的类型（视频）
		if(!isDownloadable(resourceURL)){
			return;
		}
		// prepare the resource for download
		CourseResCacheBean resource = new CourseResCacheBean();
		resource.modelid = modelinfo.getModel_id();// 根据id缓存
		resource.catalogdate = StringUtil.formatDate(new Date());
		resource.courseid = period.courseid;
		resource.coursename = period.coursename;
		resource.periodid = period.getPeriod_id();
		resource.periodname = period.getPeriod_name();
		resource.stepid = stepid;
		// Files live in course, period and step folders under the cache directory; deleteResource
		// rebuilds the same path to remove them.
		resource.resrootpath = AppPaths.courseCacheDir + resource.courseid + File.separator
				+ resource.periodid + File.separator + resource.stepid + File.separator;
		resource.type = "1";
		resource.url = resourceURL;
		resource.restype = ResourceTypes.getResourceType(resourceURL);
		// -1 stays until onDownloadSucceeded writes the real file size.
		resource.resize = "-1";

		// this generates file names for resources on the fly
		resource.resname = fileNamer.encryptName(resource.url);
		// The row is saved before any download, so the counts in updatePeriodStatus already
		// include it.
		cacheDao.save(resource);
		pendingResources.add(resource);
	}


	public final boolean hasSupportedResource(Stepmodelinfo modelinfo) {
		// False when the model has no URL at all, or when any non-empty URL matches
		// supportedTypes; for example audio "a.mp3" with url "v.mp4" gives false, while audio
		// "a.mp3" alone gives true.
		if(StringUtil.isEmpty(modelinfo.getModel_resources()) && (StringUtil.isEmpty(modelinfo.getModel_audio()))
				&& StringUtil.isEmpty(modelinfo.getModel_url()) && StringUtil.isEmpty(modelinfo.getModel_pic())){
			return false;
		}else {
			if(StringUtil.isNotEmpty(modelinfo.getModel_resources()) && ResourceTypes.endsWithAny(modelinfo.getModel_resources(), supportedTypes)) return false;
			if(StringUtil.isNotEmpty(modelinfo.getModel_audio()) && ResourceTypes.endsWithAny(modelinfo.getModel_audio(), supportedTypes)) return false;
			if(StringUtil.isNotEmpty(modelinfo.getModel_url()) && ResourceTypes.endsWithAny(modelinfo.getModel_url(), supportedTypes)) return false;
			if(StringUtil.isNotEmpty(modelinfo.getModel_pic()) && ResourceTypes.endsWithAny(modelinfo.getModel_pic(), supportedTypes)) return false;
		}
		return true;
	}

	public final boolean isDownloadable(String resourceURL) {//判断资源是视频还是图片等，视频不下载，图片等下载
		// True for an empty URL and for any URL not matching supportedTypes, so "x.mp3" gives true
		// and "x.mp4" gives false.
		if(!StringUtil.isNotEmpty(resourceURL) || (!ResourceTypes.endsWithAny(resourceURL, supportedTypes))) return true;
		return false;
	}

	// Callbacks to the owner of this loader
	public interface PeriodListener {
		// when the step list req or a step's model req fails
		void onStepListFailed(Periodlistinfo statusCache);

		void onResourceSaved(CourseResCacheBean resource);

		void onPeriodComplete(Periodlistinfo statusCache);

		// when there's not enough space to downloading
		void onLowStorage(Periodlistinfo statusCache);
	}

	/**
	 * Only the first download is started here; each download callback starts the following one, so
	 * the list is walked one item at a time. An empty list finishes the period at once.
	 */
	public final void startDownload() {
		if (pendingResources != null && pendingResources.size() > 0) {
			resourceIndex = 0;
			CourseResCacheBean resourceBean = pendingResources.get(resourceIndex);
			downloader.startDownload(resourceBean, resourceIndex);
		} else {
			// nothing to download, we're done
			finishPeriod();
		}
	}

	/**
	 * The downloader is stopped first. Callbacks already in flight see cancelled, or a newer
	 * generation once another period has started, and stop the chain.
	 */
	public void cancel() {
		downloader.cancel();
		this.cancelled = true;
		this.generation++;
		this.downloading = false;
	}

	//每次取一条step信息 
	public final void fetchNextStep() {
		// After the last step, the stale-row check, the status save and the downloads run in that
		// order; updatePeriodStatus must come before startDownload because finishPeriod's size
		// update reads the row it saves.
		if (stepIndex >= steplistResult.getRlt_data().size()) {
			CommonUtils.logWarning(logTag, "^_^  成功拉取period中所有资源目录....");
			verifyCache();
			updatePeriodStatus();
			startDownload();
			return;
		}

		// A cancel stops the walk between steps; cancel itself has already cleared downloading.
		if (cancelled) {
			CommonUtils.logVerbose(logTag, "load 停止下载 ");
			return;
		}

		final Stepinfo stepinfo = steplistResult.getRlt_data().get(stepIndex);
		
		// Steps of type "13" are passed over without a model request.
		if (stepinfo.getStep_type().equals("13")) {
			stepIndex++;
			fetchNextStep();
			return;
		}
		
		stepModelRequest = new Ask4Stepmodel();
		stepModelRequest.setStep_id(stepinfo.getStep_id());
		stepModelRequest.setOs_type(DeviceUtils.getDeviceType());
		stepModelRequest.setVersion(AppConfig.getServerUrl());
		// The customer id is sent only when the login has both a phone and an id.
		if (loginVo != null && StringUtil.isNotEmpty(loginVo.getCustomer_phone()) && StringUtil.isNotEmpty(loginVo.getCustomer_id())) {
			stepModelRequest.setCustomer_id(loginVo.getCustomer_id());//要获取customer_id
		}

		String json = JsonManage.getRequestJson(stepModelRequest);
		String url = ApiEndpoints.buildUrl("/course/stepmodel.json");
		// Captured so that a reply to a request made before a cancel is dropped even after a new
		// period has started.
		final int requestGeneration = generation;
		RequestHelper.postEncryptedJson(url, json, new CallResultAdapter() {

			@Override
			public void success(JsonObject jsonResult) {
				Gson g = JsonManage.getGson();
				stepModelResult = g.fromJson(jsonResult, Ans4Stepmodel.class);
				if (cancelled || requestGeneration != generation) {
					CommonUtils.logVerbose(logTag, "load 停止下载 ");
					return;
				}
				// An empty model list is not an error: the step is passed over and the walk
				// continues.
				if (stepModelResult == null || stepModelResult.getRlt_data() == null
						|| stepModelResult.getRlt_data().size() == 0) {
					CommonUtils.logWarning(catalogLogTag, "当前step model没有数据");
					stepIndex++;
					fetchNextStep();
					return;
				}

				// collectModelResources reads stepIndex, so it must run before the increment.
				collectModelResources(stepModelResult.getRlt_data(),stepinfo.getStep_id());
				stepIndex++;
				fetchNextStep();
			}

			@Override
			public void failure(String msg) {
				// Any failed model request ends the whole period with onStepListFailed; no later
				// step is tried.
				if (cancelled || requestGeneration != generation) {
					return;
				}
				listener.onStepListFailed(PeriodCacheLoader.this.period);
				PeriodCacheLoader.this.downloading = false;
			}
		}, 1000L);
	}

	public final void fetchStepList(final Periodlistinfo period) {
		// Login info is read once here and reused by fetchNextStep for every model request of this
		// period.
		loginVo=GxtCacheHelper.getLoginInfo();
		steplistRequest = new Ask4Steplist();
		steplistRequest.setCourse_id(period.courseid);
		steplistRequest.setPeriod_id(period.getPeriod_id());
		steplistRequest.setOs_type(DeviceUtils.getDeviceType());
		steplistRequest.setVersion(AppConfig.getServerUrl());
		if (loginVo != null && StringUtil.isNotEmpty(loginVo.getCustomer_phone()) && StringUtil.isNotEmpty(loginVo.getCustomer_id())) {
			steplistRequest.setCustomer_id(loginVo.getCustomer_id());
		}
		
		String json = JsonManage.getRequestJson(steplistRequest);
		final int requestGeneration = generation;
		String url = "";
		// Trial periods take their step list from a separate endpoint.
		if (period.istry)
			url = ApiEndpoints.buildUrl("/course/trialsteplist.json");
		else 
			url = ApiEndpoints.buildUrl("/course/steplist.json");

		RequestHelper.postEncryptedJson(url, json, new CallResultAdapter() {

			@Override
			public void success(JsonObject jsonResult) {
				if (cancelled || requestGeneration != generation) {
					return;
				}
				Gson g = JsonManage.getGson();
				steplistResult = g.fromJson(jsonResult, Ans4Steplist.class);
				
				// An empty or unreadable step list fails the period, just like a network failure.
				if (steplistResult == null || steplistResult.getRlt_data() == null
						|| steplistResult.getRlt_data().size() == 0) {
					// cache fail
					listener.onStepListFailed(PeriodCacheLoader.this.period);
					PeriodCacheLoader.this.downloading = false;
					return;
				}
				//为每个stepinfo填充信息
				for (Stepinfo info : steplistResult.getRlt_data()) {
					info.setCourse_id(period.courseid);
					info.setPeriod_id(period.getPeriod_id());
					info.setCourse_name(period.coursename);
					info.setIstry(period.istry);
				}
				
				CommonUtils.logWarning(logTag, "成功获取当前period下所有step列表...数量[" + steplistResult.getRlt_data().size() + "]");

				// start fetching models for each step
				stepIndex = 0;
				// stepIndex is reset before the walk; each model reply advances it and calls
				// fetchNextStep again.
				fetchNextStep();
			}

			@Override
			public void failure(String msg) {
				if (requestGeneration != generation) {
					return;
				}
				// cache fail
				listener.onStepListFailed(PeriodCacheLoader.this.period);
				PeriodCacheLoader.this.downloading = false;
			}
		}, 1000L);

	}

	public void startPeriod(Periodlistinfo otherPeriod) {
		// Only one period runs at a time; the new request is dropped, not queued.
		if(this.downloading){
			CommonUtils.logVerbose(logTag, "有正在下载的 "+ period.getPeriod_id()+ ", 不允许下载新的 "+ otherPeriod.getPeriod_id());
			return;
		}
		long storageAvail = CacheUtils.getAvailableSpace();
		//判断可用空间
		if (storageAvail < 100L) {
			listener.onLowStorage(otherPeriod);
			return;
		}
		// All per-period state is cleared, but generation is left as it is, so replies from a
		// cancelled period stay ignored.
		this.cancelled = false;
		this.resourceIndex = 0;
		this.stepIndex = 0;
		this.cachedResources = new ArrayList<CourseResCacheBean>();
		this.pendingResources = new ArrayList<CourseResCacheBean>();
		
		this.steplistRequest = null;
		this.stepModelRequest = null;
		this.steplistResult = null;
		this.stepModelResult = null;

		this.period = otherPeriod;
		this.downloading = true;

		PeriodResStatusBean cachedPeriod = periodStatusDao.findByPeriodId(otherPeriod.getPeriod_id());
		// iscatalogable is set to 1 by updatePeriodStatus, so a period that was already catalogued
		// skips the step list fetch.
		if (cachedPeriod != null && cachedPeriod.iscatalogable == 1) {
			// At 100 percent nothing is downloaded; finishPeriod only refreshes the size and
			// notifies the listener.
			if (cachedPeriod.downloadpercent == 100) {
				// 当前period已全部下载完毕
				finishPeriod();
				return;
			} else {
				// The remaining rows come straight from the database, so cachedResources stays
				// empty on this path.
				pendingResources = cacheDao.getUndownloadedByPeriodId(otherPeriod.getPeriod_id());
				startDownload();
			}
		} else {
			// fetch from catalog
			fetchStepList(otherPeriod);
		}
	}
	
	public final void updatePeriodStatus() {
		PeriodResStatusBean statusCache = periodStatusDao.findByPeriodId(period.getPeriod_id());
		if (statusCache == null){
			statusCache = new PeriodResStatusBean();
			statusCache.periodid= period.getPeriod_id();
			statusCache.downloadstate = 10;
		}
		statusCache.perioidname = period.getPeriod_name();
		statusCache.lastupdatetime = StringUtil.formatDate(new Date());
		statusCache.courseid = this.period.courseid;
		statusCache.coursename = this.period.coursename;
		statusCache.iscatalogable = 1;// 更新iscatalogable的值

		int totalCount = cacheDao.countByPeriodId(period.getPeriod_id());
		int downloadedCount = cacheDao.countDownloadedByPeriodId(period.getPeriod_id());
		// Equal counts, zero resources included, set state 1; otherwise a state of -1 is reset to
		// 10, and any other state is kept.
		if(totalCount==downloadedCount){
			statusCache.downloadstate = 1;
		}else{
			if(statusCache.downloadstate==-1){
				statusCache.downloadstate = 10;
			}
		}
		statusCache.resnum = totalCount;// resource总数

		int percent =0;
		if (totalCount != 0) {
			// The ratio is cut to two places, rounding down, then scaled to a whole percent, so only
			// a full download gives 100. For 1 of 2 downloaded, 0.5 becomes 0.50 and then 50. With no
			// resources the percent stays 0.
			String percentStr = Double.toString((double) downloadedCount / totalCount);
			BigDecimal bd = new BigDecimal(percentStr);
			bd = bd.setScale(2, BigDecimal.ROUND_DOWN);
			percent = bd.movePointRight(2).intValue();
		}
		statusCache.downloadpercent = percent;
		periodStatusDao.save(statusCache);
	}

	public final void updateCacheSize() {
		PeriodResStatusBean statusCache = periodStatusDao.findByPeriodId(period.getPeriod_id());
		// The DAO returns the total size as a string, which is parsed as an int before it is
		// stored.
		statusCache.resize=Integer.parseInt(cacheDao.getPeriodTotalSize(period.getPeriod_id()));
		statusCache.lastupdatetime =StringUtil.formatDate(new Date());
		periodStatusDao.save(statusCache);
	}

}
