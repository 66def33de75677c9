package br.gov.sc.tce.esfinge.model.application.generico.textoJuridico;

import br.gov.sc.tce.esfinge.common.competencia.FrameworkCompetencia;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoNatureza;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoTextoJuridico;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.Publicidade;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;
import br.gov.sc.tce.esfinge.model.application.generico.publicidade.PublicidadeDAO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.TabelaBasicaBO;

import java.util.List;

import net.sf.hibernate.HibernateException;

/**
 * Objeto de negócio do texto jurídico (leis, editais, contratos, convênios...) da unidade gestora:
 * cadastro com a sua publicação, consultas por tipo e natureza e a chave única (número + tipo)
 * usada pela importação.
 */
public class TextoJuridicoBO extends SfingeBusinessBO {

	/** Texto jurídico incluído. */
	public static final long MSG_INCLUIDO = 7001L;

	/** Texto jurídico alterado. */
	public static final long MSG_ALTERADO = 7002L;

	/** Já existe texto jurídico com o número e o tipo. */
	public static final long ERRO_CHAVE_UNICA = 7003L;

	/** Ementa do texto jurídico criado na importação quando ele não existe (UG estadual modular). */
	public static final String EMENTA_FICTICIO = "Texto jurídico incluído na importação";

	private TextoJuridicoDAO textoJuridicoDAO;

	private PublicidadeDAO publicidadeDAO;

	private TabelaBasicaBO tabelaBasicaBO;

	public TextoJuridicoBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Created once per BO from its session id and reused by every call of this BO.
	 */
	public TextoJuridicoDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (textoJuridicoDAO == null) {
			textoJuridicoDAO = new TextoJuridicoDAO(super.getSessionID());
		}
		return textoJuridicoDAO;
	}

	public PublicidadeDAO getInstancePublicidadeDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (publicidadeDAO == null) {
			publicidadeDAO = new PublicidadeDAO(super.getSessionID());
		}
		return publicidadeDAO;
	}

	public TabelaBasicaBO getInstanceTabelaBasicaBO() {
		if (tabelaBasicaBO == null) {
			tabelaBasicaBO = new TabelaBasicaBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		return tabelaBasicaBO;
	}

	/**
	 * Texto jurídico com o número e o código de tipo informados, ou null.
	 */
	public TextoJuridico getChaveUnica(String numeroLegislacao, long codigoTipoTextoJuridico) throws SfingeApplicationException, SfingeHibernateException {
		List lista = this.getInstanceDAO().getChaveUnica(numeroLegislacao, codigoTipoTextoJuridico, super.getIdentificadorUnidadeGestora());
		// With more than one match, only the first is returned.
		return lista.isEmpty() ? null : (TextoJuridico) lista.get(0);
	}

	/**
	 * Cria o texto jurídico que a importação de uma UG estadual modular não encontrou, com a natureza
	 * e o tipo pelos seus códigos, o número informado e ementa fixa. Com commit, grava-o de imediato.
	 */
	public TextoJuridico incluirTextoFicticio(int codigoTipoNatureza, int codigoTipoTextoJuridico, String numeroLegislacao, boolean commit) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		TextoJuridico textoJuridico = new TextoJuridico();
		textoJuridico.setNumeroLegislacao(numeroLegislacao);
		textoJuridico.setEmenta(EMENTA_FICTICIO);
		textoJuridico.setTipoNatureza((TipoNatureza) this.getInstanceTabelaBasicaBO().getInstanceTabelaBasicaDAO().getChaveUnica(TipoNatureza.class, codigoTipoNatureza));
		textoJuridico.setTipoTextoJuridico((TipoTextoJuridico) this.getInstanceTabelaBasicaBO().getInstanceTabelaBasicaDAO().getChaveUnica(TipoTextoJuridico.class, codigoTipoTextoJuridico));
		try {
			this.getInstanceDAO().salvar(textoJuridico, super.getIdentificadorUnidadeGestora());
			// Without commit the record stays in the caller's transaction, which must commit it.
			// The session is not closed here.
			if (commit) {
				super.commit();
			}
		} catch (HibernateException e) {
			super.rollback();
			throw new SfingeApplicationException(1304, e);
		}
		return textoJuridico;
	}

	/**
	 * Inclui o texto jurídico e, quando informada, a sua publicação.
	 */
	public TextoJuridico incluirTextoJuridico(TextoJuridico textoJuridico, Publicidade publicidade) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		try {
			// Checked first so the number can be reported in a business error. The unique-error
			// catch below covers a texto saved between this check and the save.
			if (this.getChaveUnica(textoJuridico.getNumeroLegislacao(), textoJuridico.getTipoTextoJuridico().getCodigo()) != null) {
				throw new SfingeBusinessException(ERRO_CHAVE_UNICA, new String[] { textoJuridico.getNumeroLegislacao() });
			}
			this.getInstanceDAO().salvar(textoJuridico, super.getIdentificadorUnidadeGestora());
			if (publicidade != null) {
				// Saved after the texto, so the publicação points to a saved texto. Both go in one
				// commit, and a failure rolls back both.
				publicidade.setTextoJuridico(textoJuridico);
				this.getInstancePublicidadeDAO().salvar(publicidade, super.getIdentificadorUnidadeGestora());
			}
			super.commit();
			return textoJuridico;
		} catch (HibernateException e) {
			super.rollback();
			// A unique-key violation from the database becomes the same business error as the
			// check above.
			if (super.isUniqueError(e)) {
				throw new SfingeBusinessException(ERRO_CHAVE_UNICA, new String[] { textoJuridico.getNumeroLegislacao() });
			}
			throw new SfingeApplicationException(1304, e);
		} finally {
			super.closeHibernateSession();
		}
	}

	/**
	 * Altera o texto jurídico. A publicação informada substitui as que ele tinha; sem publicação,
	 * as que ele tinha ficam.
	 */
	public TextoJuridico alterarTextoJuridico(TextoJuridico textoJuridico, Publicidade publicidade) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		try {
			TextoJuridico existente = this.getChaveUnica(textoJuridico.getNumeroLegislacao(), textoJuridico.getTipoTextoJuridico().getCodigo());
			// The same number and tipo on the texto being changed is not a conflict.
			if (existente != null && existente.getId() != textoJuridico.getId()) {
				throw new SfingeBusinessException(ERRO_CHAVE_UNICA, new String[] { textoJuridico.getNumeroLegislacao() });
			}
			if (existente != null) {
				// getChaveUnica loaded the stored copy into the session. It is evicted so update
				// can attach textoJuridico with the same id without Hibernate rejecting a second
				// instance.
				this.getInstanceDAO().getHibernateSession().evict(existente);
			}
			this.getInstanceDAO().update(textoJuridico, super.getIdentificadorUnidadeGestora());
			if (publicidade != null) {
				// Old publicações are deleted and the new one saved in the same transaction, so a
				// failure keeps the old ones.
				this.getInstancePublicidadeDAO().excluiPublicidadePorTextoJuridico(textoJuridico.getId(), super.getIdentificadorUnidadeGestora());
				publicidade.setTextoJuridico(textoJuridico);
				this.getInstancePublicidadeDAO().salvar(publicidade, super.getIdentificadorUnidadeGestora());
			}
			super.commit();
			return textoJuridico;
		} catch (HibernateException e) {
			super.rollback();
			if (super.isUniqueError(e)) {
				throw new SfingeBusinessException(ERRO_CHAVE_UNICA, new String[] { textoJuridico.getNumeroLegislacao() });
			}
			throw new SfingeApplicationException(1310, e);
		} finally {
			super.closeHibernateSession();
		}
	}

	/**
	 * Textos jurídicos da unidade gestora com tipo de um dos códigos.
	 */
	public List getListTextoJuridicoPorTipo(int[] codigosTipoTextoJuridico) throws SfingeApplicationException, SfingeHibernateException {
		return this.getInstanceDAO().getListTextoJuridicoPorTipo(codigosTipoTextoJuridico, super.getIdentificadorUnidadeGestora());
	}

	/**
	 * Textos jurídicos da unidade gestora com tipo fora dos códigos.
	 */
	public List getListTextoJuridicoForaDosTipos(int[] codigosTipoTextoJuridico) throws SfingeApplicationException, SfingeHibernateException {
		return this.getInstanceDAO().getListTextoJuridicoForaDosTipos(codigosTipoTextoJuridico, super.getIdentificadorUnidadeGestora());
	}

	/**
	 * Textos jurídicos da unidade gestora com natureza de um dos códigos.
	 */
	public List getListTextoJuridicoPorNatureza(int[] codigosTipoNatureza) throws SfingeApplicationException, SfingeHibernateException {
		return this.getInstanceDAO().getListTextoJuridicoPorNatureza(codigosTipoNatureza, super.getIdentificadorUnidadeGestora());
	}

	/**
	 * Textos jurídicos com alguma publicação no período da competência (AAAABB).
	 */
	public List getListTextoJuridicoPorCompetencia(int competencia) throws SfingeApplicationException, SfingeHibernateException {
		FrameworkCompetencia frameworkCompetencia = new FrameworkCompetencia(competencia);
		// Selected by publication date between the start and end of the competência, the same rule
		// the extrato uses to count them.
		return this.getInstanceDAO().getListTextoJuridicoPorPublicacao(frameworkCompetencia.getInicioCompetencia(), frameworkCompetencia.getFinalCompetencia(), super.getIdentificadorUnidadeGestora());
	}

	/**
	 * Lança SfingeUniqueKeyException quando já existe texto jurídico com o número e o tipo do bean.
	 */
	public void verificarChaveUnica(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		TextoJuridico textoJuridico = (TextoJuridico) bean;
		// Unlike alterarTextoJuridico, any existing texto with the number and tipo counts,
		// whatever its id.
		if (this.getChaveUnica(textoJuridico.getNumeroLegislacao(), textoJuridico.getTipoTextoJuridico().getCodigo()) != null) {
			throw new SfingeUniqueKeyException(ERRO_CHAVE_UNICA);
		}
	}

	/**
	 * Grava o texto jurídico importado.
	 */
	public void insereImportacao(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		try {
			this.getInstanceDAO().salvar((TextoJuridico) bean, super.getIdentificadorUnidadeGestora());
			// Each imported texto is committed on its own; a failure rolls back only this one.
			super.commit();
		} catch (HibernateException e) {
			super.rollback();
			throw new SfingeApplicationException(1304, e);
		}
	}
}
