package com.renvazo.merchandise.service;

import com.renvazo.core.EcommService;
import com.renvazo.merchandise.model.exchange.request.NoteRequestInternal;
import com.renvazo.merchandise.model.exchange.response.Note;

/**
 * Service contract run by FindProjectNotesServiceImpl: the framework applies its validators, then process.
 */
public interface FindProjectNotesService extends EcommService<NoteRequestInternal, Note> {

}
