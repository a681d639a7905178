package com.renvazo.merchandise.service;

import com.renvazo.core.EcommService;
import com.renvazo.merchandise.model.exchange.request.NoteRequestInternal;
import com.renvazo.merchandise.model.exchange.response.NotesResponse;

/**
 * Service contract run by FindAllProjectNotesServiceImpl: the framework applies its validators, then process.
 */
public interface FindAllProjectNotesService extends EcommService<NoteRequestInternal, NotesResponse> {

}
