package br.gov.sc.tce.esfinge.model.framework.competencia;

import br.gov.sc.tce.esfinge.common.competencia.FrameworkCompetencia;
import br.gov.sc.tce.esfinge.common.competencia.ICompetencia;
import br.gov.sc.tce.esfinge.common.controleCompetencia.FrameworkControleCompetencia;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.competencia.CompetenciaDAO;

import java.util.ArrayList;
import java.util.List;

/**
 * Competências da unidade gestora. A competência liberada é a que está em aberto: nela se
 * registram os atos e é ela que a remessa envia. A competência atual é a mesma competência
 * liberada. Os métodos usam a sessão da requisição e não a fecham.
 */
public class CompetenciaBO extends SfingeBusinessBO
{
	/** Código da mensagem: a unidade gestora não tem competência liberada. */
	public static final long SEM_COMPETENCIA_LIBERADA = 1320L;

	/** Código da mensagem: a competência não está na tabela de competências. */
	public static final long COMPETENCIA_INEXISTENTE = 1321L;

	private CompetenciaDAO competenciaDAO = null;

	public CompetenciaBO(String sessionID, int identificadorUnidadeGestora) throws SfingeHibernateException
	{
		super(sessionID, identificadorUnidadeGestora);
		// Built up front; getInstanceDAO rebuilds it only if it is null.
		this.competenciaDAO = new CompetenciaDAO(sessionID);
	}

	private CompetenciaDAO getInstanceDAO() throws SfingeHibernateException
	{
		if (this.competenciaDAO == null)
		{
			this.competenciaDAO = new CompetenciaDAO(super.getSessionID());
		}
		return this.competenciaDAO;
	}

	/**
	 * Número aaaaBB da competência liberada da unidade gestora.
	 */
	public int getCompetenciaLiberada() throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException
	{
		// Throws SEM_COMPETENCIA_LIBERADA when the unit has no liberated controle.
		return getControleLiberado(getIdentificadorUnidadeGestora()).getNumeroCompetencia();
	}

	/**
	 * A competência liberada da unidade gestora.
	 */
	public ICompetencia getCompetenciaLiberado() throws SfingeBusinessException
	{
		return getCompetenciaLiberado(getIdentificadorUnidadeGestora());
	}

	/**
	 * A competência liberada da unidade gestora informada.
	 */
	public ICompetencia getCompetenciaLiberado(int identificadorUnidadeGestora) throws SfingeBusinessException
	{
		try
		{
			return getControleLiberado(identificadorUnidadeGestora).getCompetencia();
		}
		catch (SfingeBusinessException e)
		{
			// Business exceptions pass through unchanged; any other failure is reported as
			// SEM_COMPETENCIA_LIBERADA.
			throw e;
		}
		catch (Exception e)
		{
			throw new SfingeBusinessException(SEM_COMPETENCIA_LIBERADA, e);
		}
	}

	/**
	 * A competência atual da unidade gestora: a competência liberada.
	 */
	public ICompetencia getCompetenciaAtual() throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException
	{
		return getControleLiberado(getIdentificadorUnidadeGestora()).getCompetencia();
	}

	/**
	 * A linha da tabela de competências com o número aaaaBB, ou null.
	 */
	public Competencia getCompetencia(int numeroCompetencia) throws SfingeApplicationException, SfingeHibernateException
	{
		// Returns null for an unknown number; ChaveRetornoBO uses this to validate the return
		// target.
		return getInstanceDAO().getCompetencia(numeroCompetencia);
	}

	/**
	 * As competências (FrameworkControleCompetencia) que a unidade gestora já abriu no ano,
	 * em ordem.
	 */
	public List getCompenciasAno(int identificadorUnidadeGestora, int ano) throws SfingeApplicationException, SfingeHibernateException
	{
		// Returns a copy, so callers may change the list without touching the DAO result.
		return new ArrayList(getInstanceDAO().getControlesAno(identificadorUnidadeGestora, ano));
	}

	/**
	 * Passa a competência liberada da unidade gestora para a competência aaaaBB informada
	 * (a seguinte, depois de gerada a remessa, ou a anterior, na volta de competência): a
	 * liberada deixa de sê-lo e a informada é aberta, criando o seu controle se preciso.
	 * Não faz commit.
	 */
	public void liberarCompetencia(int numeroCompetencia) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException
	{
		// Checked first, so an unknown number changes nothing.
		if (getInstanceDAO().getCompetencia(numeroCompetencia) == null)
		{
			throw new SfingeBusinessException(COMPETENCIA_INEXISTENTE, new String[] { String.valueOf(numeroCompetencia) });
		}
		// The old liberated controle is cleared before the new one is set, so the unit keeps a
		// single liberated controle.
		FrameworkControleCompetencia liberado = getInstanceDAO().getControleLiberado(getIdentificadorUnidadeGestora());
		if (liberado != null)
		{
			liberado.setIndicativoLiberada(false);
			getInstanceDAO().salvarControle(liberado);
		}
		FrameworkControleCompetencia controle = getInstanceDAO().getControle(getIdentificadorUnidadeGestora(), numeroCompetencia);
		// No controle yet means this competência was never opened for the unit, so one is created.
		if (controle == null)
		{
			controle = new FrameworkControleCompetencia();
			controle.setIdentificadorUnidadeGestora(getIdentificadorUnidadeGestora());
			controle.setNumeroCompetencia(numeroCompetencia);
		}
		controle.setIndicativoLiberada(true);
		getInstanceDAO().salvarControle(controle);
	}

	/**
	 * Libera a competência seguinte à liberada (o bimestre 06 passa ao 01 do ano seguinte).
	 * Não faz commit.
	 */
	public void liberarProximaCompetencia() throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException
	{
		int competencia = getCompetenciaLiberada();
		// Bimestre 06 rolls over to 01 of the next year: 200806 gives 200901, while 200803 gives
		// 200804.
		if (competencia % 100 == 6)
		{
			liberarCompetencia((competencia / 100 + 1) * 100 + 1);
		}
		else
		{
			liberarCompetencia(competencia + 1);
		}
	}

	private FrameworkControleCompetencia getControleLiberado(int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException
	{
		FrameworkControleCompetencia controle = getInstanceDAO().getControleLiberado(identificadorUnidadeGestora);
		if (controle == null)
		{
			throw new SfingeBusinessException(SEM_COMPETENCIA_LIBERADA);
		}
		return controle;
	}
}
