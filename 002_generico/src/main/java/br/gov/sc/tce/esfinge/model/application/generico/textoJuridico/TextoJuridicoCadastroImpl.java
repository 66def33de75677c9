/*
 * Routes remote requests about legal texts by their function name to business objects, and returns
 * a wrapped result or throws when the name is unknown. process reads the function, session and
 * managing unit from the Entrada. For each call it builds a fresh TextoJuridicoBO, TabelaBasicaBO
 * or PublicidadeBO bound to that session and unit, and hands it the code arrays held in the
 * constants. Include and update results go back in a RetornoOKTextoJuridico with a fixed message,
 * and every list result passes through getRetornoLista into a ListTableRetornoOK.
 */
package br.gov.sc.tce.esfinge.model.application.generico.textoJuridico;

import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoNatureza;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoTextoJuridico;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.Publicidade;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.RetornoOKTextoJuridico;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;
import br.gov.sc.tce.esfinge.model.application.generico.publicidade.PublicidadeBO;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;
import br.gov.sc.tce.esfinge.model.tabelabasico.TabelaBasicaBO;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

/**
 * Cadastro e consultas do texto jurídico, dos seus tipos e publicações. A exclusão e a contagem dos
 * relacionamentos ficam com model.application.textoJuridico.TextoJuridicoImpl.
 * <ul>
 * <li>SUB_INCLUIR_TEXTOJURIDICO / SUB_ALTERAR_TEXTOJURIDICO: "textoJuridico" e "publicidade" (pode faltar)</li>
 * <li>SUB_LIST_TEXTO_JURIDICO (editais e avisos de licitação: tipos 4 e 12), SUB_LIST_TEXTO_JURIDICO_CONCURSO (edital: 4),
 * SUB_LIST_TEXTO_JURIDICO_CONVENIO (6), SUB_LIST_TEXTO_JURIDICO_POR_TIPO_TEXTO_NATUREZA (convênio e contrato: 6 e 8),
 * SUB_LIST_NUMERO_LEI (contrato de dívida: 9), SUB_LIST_TEXTO_JURIDICO_CARGO (legislação: os demais tipos),
 * SUB_LIST_TEXTO_JURIDICO_POR_NATUREZAS (naturezas 10, 15 e 16 do processo licitatório)</li>
 * <li>SUB_LIST_TIPO_TEXTO, SUB_LIST_TIPO_TEXTO_POR_COMPETENCIA, SUB_LIST_TIPO_TEXTO_CONTRATOCONVENIO (6 e 8),
 * SUB_TIPOTEXTO_CHAVEUNICA ("codigoTipoTextoJuridico"), SUB_LIST_TIPO_NATUREZA: tipos válidos na competência liberada</li>
 * <li>SUB_LIST_PUBLICIDADE, SUB_LIST_MENOR_DATA_PUBLICIDADE: "idTextoJuridico"</li>
 * </ul>
 */
public class TextoJuridicoCadastroImpl extends SfingeManager implements IRemoteManager {

	/** Tipos de texto do processo licitatório: edital e aviso de licitação. */
	public static final int[] TIPOS_PROCESSO_LICITATORIO = { 4, 12 };

	/** Tipo de texto do edital de concurso. */
	public static final int[] TIPOS_CONCURSO = { 4 };

	/** Tipo de texto do convênio. */
	public static final int[] TIPOS_CONVENIO = { 6 };

	/** Tipos de texto do convênio e do contrato. */
	public static final int[] TIPOS_CONTRATO_CONVENIO = { 6, 8 };

	/** Tipo de texto do contrato de dívida. */
	public static final int[] TIPOS_DIVIDA = { 9 };

	/** Tipos que não são legislação (a legislação do cargo é qualquer outro tipo). */
	public static final int[] TIPOS_NAO_LEGISLACAO = { 4, 6, 8, 9, 12 };

	/** Naturezas de texto aceitas no processo licitatório. */
	public static final int[] NATUREZAS_PROCESSO_LICITATORIO = { 10, 15, 16 };

	public TextoJuridicoCadastroImpl() throws RemoteException {
		// The manager is built under the name "TextoJuridicoManager", which is passed to the base
		// class instead of the class's own name.
		super("TextoJuridicoManager");
	}

	public RetornoOK process(Entrada entrada) throws RemoteException, SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
		// The function name must not be null, because each branch calls equals on it and a null
		// would throw NullPointerException.
		String function = entrada.getFunction();
		String sessionID = entrada.getSessionID();
		int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();

		// Include and update both pass the "textoJuridico" and "publicidade" parameters to the BO,
		// and they store the object the BO returns in the reply.
		if (function.equals("SUB_INCLUIR_TEXTOJURIDICO")) {
			RetornoOKTextoJuridico retorno = new RetornoOKTextoJuridico(TextoJuridicoBO.MSG_INCLUIDO);
			retorno.setTextoJuridico(getNewInstanceBO(sessionID, identificadorUnidadeGestora).incluirTextoJuridico((TextoJuridico) entrada.getParameterObject("textoJuridico"),
					(Publicidade) entrada.getParameterObject("publicidade")));
			return retorno;
		} else if (function.equals("SUB_ALTERAR_TEXTOJURIDICO")) {
			RetornoOKTextoJuridico retorno = new RetornoOKTextoJuridico(TextoJuridicoBO.MSG_ALTERADO);
			retorno.setTextoJuridico(getNewInstanceBO(sessionID, identificadorUnidadeGestora).alterarTextoJuridico((TextoJuridico) entrada.getParameterObject("textoJuridico"),
					(Publicidade) entrada.getParameterObject("publicidade")));
			return retorno;
		} else if (function.equals("SUB_LIST_TEXTO_JURIDICO")) {
			// These listing branches differ only in the code array handed to the BO; for example,
			// SUB_LIST_TEXTO_JURIDICO passes {4, 12}, so edicts and bidding notices come back
			// together.
			return getRetornoLista(getNewInstanceBO(sessionID, identificadorUnidadeGestora).getListTextoJuridicoPorTipo(TIPOS_PROCESSO_LICITATORIO));
		} else if (function.equals("SUB_LIST_TEXTO_JURIDICO_CONCURSO")) {
			return getRetornoLista(getNewInstanceBO(sessionID, identificadorUnidadeGestora).getListTextoJuridicoPorTipo(TIPOS_CONCURSO));
		} else if (function.equals("SUB_LIST_TEXTO_JURIDICO_CONVENIO")) {
			return getRetornoLista(getNewInstanceBO(sessionID, identificadorUnidadeGestora).getListTextoJuridicoPorTipo(TIPOS_CONVENIO));
		} else if (function.equals("SUB_LIST_TEXTO_JURIDICO_POR_TIPO_TEXTO_NATUREZA")) {
			return getRetornoLista(getNewInstanceBO(sessionID, identificadorUnidadeGestora).getListTextoJuridicoPorTipo(TIPOS_CONTRATO_CONVENIO));
		} else if (function.equals("SUB_LIST_NUMERO_LEI")) {
			return getRetornoLista(getNewInstanceBO(sessionID, identificadorUnidadeGestora).getListTextoJuridicoPorTipo(TIPOS_DIVIDA));
		} else if (function.equals("SUB_LIST_TEXTO_JURIDICO_CARGO")) {
			// Legislation is chosen by exclusion: the array lists the types to leave out, so any
			// type code not in TIPOS_NAO_LEGISLACAO counts as legislation.
			return getRetornoLista(getNewInstanceBO(sessionID, identificadorUnidadeGestora).getListTextoJuridicoForaDosTipos(TIPOS_NAO_LEGISLACAO));
		} else if (function.equals("SUB_LIST_TEXTO_JURIDICO_POR_NATUREZAS")) {
			return getRetornoLista(getNewInstanceBO(sessionID, identificadorUnidadeGestora).getListTextoJuridicoPorNatureza(NATUREZAS_PROCESSO_LICITATORIO));
		} else if (function.equals("SUB_LIST_TIPO_TEXTO") || function.equals("SUB_LIST_TIPO_TEXTO_POR_COMPETENCIA")) {
			return getRetornoLista(getListTipoTextoJuridico(sessionID, identificadorUnidadeGestora, null));
		} else if (function.equals("SUB_LIST_TIPO_TEXTO_CONTRATOCONVENIO")) {
			return getRetornoLista(getListTipoTextoJuridico(sessionID, identificadorUnidadeGestora, TIPOS_CONTRATO_CONVENIO));
		} else if (function.equals("SUB_TIPOTEXTO_CHAVEUNICA")) {
			// The requested code is wrapped in a one-element array, so the reply is still a list,
			// and it is empty when no valid type has that code.
			return getRetornoLista(getListTipoTextoJuridico(sessionID, identificadorUnidadeGestora, new int[] { entrada.getParameterInt("codigoTipoTextoJuridico") }));
		} else if (function.equals("SUB_LIST_TIPO_NATUREZA")) {
			// Natures are not filtered by code; the whole set valid in the released competence is
			// returned.
			TabelaBasicaBO tabelaBasicaBO = new TabelaBasicaBO(sessionID, identificadorUnidadeGestora);
			return getRetornoLista(tabelaBasicaBO.getAvailableValores(TipoNatureza.class, tabelaBasicaBO.getInstanceCompetencia().getCompetenciaLiberada()));
		} else if (function.equals("SUB_LIST_PUBLICIDADE")) {
			// Both publication queries read "idTextoJuridico" as a long and build their own
			// PublicidadeBO bound to the same session and unit.
			return getRetornoLista(new PublicidadeBO(sessionID, identificadorUnidadeGestora).getListPublicidade(entrada.getParameterLong("idTextoJuridico")));
		} else if (function.equals("SUB_LIST_MENOR_DATA_PUBLICIDADE")) {
			return getRetornoLista(new PublicidadeBO(sessionID, identificadorUnidadeGestora).getListMenorDataPublicidade(entrada.getParameterLong("idTextoJuridico")));
		}
		// Reached only when no branch matched, so an unknown or misspelled function name ends in
		// this exception rather than an empty reply.
		throw new SfingeApplicationException(1305);
	}

	/**
	 * Tipos de texto jurídico válidos na competência liberada; com códigos, só os desses códigos.
	 */
	private List getListTipoTextoJuridico(String sessionID, int identificadorUnidadeGestora, int[] codigos) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		TabelaBasicaBO tabelaBasicaBO = new TabelaBasicaBO(sessionID, identificadorUnidadeGestora);
		// The base list always comes from the released competence, so a requested code that is not
		// valid there is simply missing from the result.
		List lista = tabelaBasicaBO.getAvailableValores(TipoTextoJuridico.class, tabelaBasicaBO.getInstanceCompetencia().getCompetenciaLiberada());
		// A null array means no filter, but an empty array gives an empty list because the loop
		// below never matches; the DAO treats an empty code array the other way, as no filter.
		if (codigos == null) {
			return lista;
		}
		List selecionados = new ArrayList();
		// The result keeps the order of the competence list, not the order of the codes; with
		// codes {8, 6} and types 1, 6, 8, 9 it holds 6 then 8. A code repeated in the array adds
		// the same type once per repetition.
		for (int i = 0; i < lista.size(); i++) {
			TipoTextoJuridico tipoTextoJuridico = (TipoTextoJuridico) lista.get(i);
			for (int j = 0; j < codigos.length; j++) {
				if (tipoTextoJuridico.getCodigo() == codigos[j]) {
					selecionados.add(tipoTextoJuridico);
				}
			}
		}
		return selecionados;
	}

	private ListTableRetornoOK getRetornoLista(List lista) {
		ListTableRetornoOK retorno = new ListTableRetornoOK();
		retorno.setListResults(lista);
		return retorno;
	}

	/**
	 * A new BO is created on every request, so no BO instance is shared between calls.
	 */
	private TextoJuridicoBO getNewInstanceBO(String sessionID, int identificadorUnidadeGestora) {
		return new TextoJuridicoBO(sessionID, identificadorUnidadeGestora);
	}
}
